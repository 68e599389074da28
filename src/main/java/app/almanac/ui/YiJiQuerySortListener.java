/*
 * Click handler that opens the activity's end picker, seeded with the activity's current end date.
 */
package app.almanac.ui;

import android.view.View;

import com.fennovel.kmwnl.module.almanac.AlmanacYiJiQueryActivity;

public class YiJiQuerySortListener implements View.OnClickListener {
    public final AlmanacYiJiQueryActivity activity;

    public YiJiQuerySortListener(AlmanacYiJiQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.endPicker.show(activity, activity.endDate);
    }
}
