/*
 * Click handler that only closes the broadcast page; nothing is sent or stored before finish() is
 * called.
 */
package app.remind;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.schedule.BroadcastActivity;

public class BroadcastCloseClickListener implements View.OnClickListener {
    public final BroadcastActivity activity;

    public BroadcastCloseClickListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
