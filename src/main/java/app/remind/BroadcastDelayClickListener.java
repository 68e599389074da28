/*
 * Click handler that passes the page it was built with to the static
 * BroadcastActivity.delaySchedule method; it does not close the page itself.
 */
package app.remind;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.schedule.BroadcastActivity;

public class BroadcastDelayClickListener implements View.OnClickListener {
    public final BroadcastActivity activity;

    public BroadcastDelayClickListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BroadcastActivity.delaySchedule(activity);
    }
}
