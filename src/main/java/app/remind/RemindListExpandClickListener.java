package app.remind;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.schedule.RemindListActivity;

/**
 * Switches the list page to mode "2". When the calendar layout is collapsed, it only expands it
 * and stops; otherwise it opens the year view.
 */
public class RemindListExpandClickListener implements View.OnClickListener {
    public final RemindListActivity activity;

    public RemindListExpandClickListener(RemindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewType = "2";
        if(!activity.mCalendarLayout.isExpand()) {
            com.haibin.calendarview.CalendarLayout calendarLayout = activity.mCalendarLayout;
            calendarLayout.expand();
        } else {
            activity.mCalendarView.showYearSelectLayout(activity.mYear);
            activity.tv_lunar.setVisibility(View.GONE);
            activity.tv_year.setVisibility(View.GONE);
            // The header shows only the selected year while the lunar and year views are hidden.
            activity.tv_month_day.setText(String.valueOf(activity.mYear));
        }
    }
}
