/*
 * Click handler that opens the activity's start picker, seeded with the activity's current start
 * date.
 */
package app.almanac.ui;

import android.view.View;

import com.fennovel.kmwnl.module.almanac.AlmanacYiJiQueryActivity;

public class YiJiQueryFilterListener implements View.OnClickListener {
    public final AlmanacYiJiQueryActivity activity;

    public YiJiQueryFilterListener(AlmanacYiJiQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPicker.show(activity, activity.startDate);
    }
}
