/*
 * Click handler with the same effect as the month click: it sets view mode "1" on the list page,
 * then scrolls the calendar to the current date.
 */
package app.remind;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.schedule.RemindListActivity;

public class RemindListMonthResetClickListener implements View.OnClickListener {
    public final RemindListActivity activity;

    public RemindListMonthResetClickListener(RemindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewType = "1";
        activity.mCalendarView.scrollToCurrent();
    }
}
