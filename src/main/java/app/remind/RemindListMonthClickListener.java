/*
 * Click handler that puts the list page back into view mode "1" and scrolls the calendar to the
 * current date.
 */
package app.remind;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.schedule.RemindListActivity;

public class RemindListMonthClickListener implements View.OnClickListener {
    public final RemindListActivity activity;

    public RemindListMonthClickListener(RemindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewType = "1";
        activity.mCalendarView.scrollToCurrent();
    }
}
