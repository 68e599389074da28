/*
 * Click handler that closes the detail activity by finishing it.
 */
package app.almanac.ui;

import android.view.View;

import com.fennovel.kmwnl.module.almanac.AlmanacModernDetailActivity;

public class DetailBackListener implements View.OnClickListener {
    public final AlmanacModernDetailActivity activity;

    public DetailBackListener(AlmanacModernDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
