package app.remind;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.fennovel.kmwnl.module.calendar.schedule.RemindListActivity;

import e.n.a.f_2;
import e.n.a.j_2;
import e.n.a.k_2;

/**
 * Switches the list page to mode "2". When calendarLayout.d() is false, it only calls b() and
 * stops; otherwise it runs the year-view transition.
 */
public class RemindListExpandClickListener implements View.OnClickListener {
    public final RemindListActivity activity;

    public RemindListExpandClickListener(RemindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewMode = "2";
        if(!activity.calendarLayout.d()) {
            com.haibin.calendarview.CalendarLayout calendarLayout = activity.calendarLayout;
            calendarLayout.b();
        } else {
            com.haibin.calendarview.CalendarView mCalendarView = activity.calendarView;
            int mCurYear = activity.selectedYear;

            CalendarLayout calendarLayout = mCalendarView.g;
            // b() runs on the view's own layout only when that layout and its i_3 group exist and
            // d() is false.
            if (calendarLayout != null && calendarLayout.i_3 != null && !calendarLayout.d()) {
                mCalendarView.g.b();
            }
            mCalendarView.c.setVisibility(View.GONE);
            // The a.Z flag is set before any animation starts.
            mCalendarView.a.Z = true;

            CalendarLayout calendarLayout2 = mCalendarView.g;
            if (calendarLayout2 != null) {
                ViewGroup viewGroup = calendarLayout2.i_3;
                if (viewGroup != null) {
                    // Slides i_3 down by the layout height minus e_4's height. For example, 1200
                    // minus 300 moves it 900 px, over 220 ms.
                    viewGroup.animate()
                            .translationY(calendarLayout2.getHeight() - calendarLayout2.e_4.getHeight())
                            .setDuration(220)
                            .setInterpolator(new LinearInterpolator())
                            .setListener(new f_2(calendarLayout2));
                }
            }

            // f slides up by its full height while b shrinks to zero, both over 260 ms. Their
            // listeners get the view, and j_2 also gets the selected year.
            mCalendarView.f.animate()
                    .translationY(-mCalendarView.f.getHeight())
                    .setInterpolator(new LinearInterpolator())
                    .setDuration(260)
                    .setListener(new j_2(mCalendarView, mCurYear));

            mCalendarView.b.animate()
                    .scaleX(0).scaleY(0)
                    .setDuration(260)
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new k_2(mCalendarView));
            activity.lunarView.setVisibility(View.GONE);
            activity.yearView.setVisibility(View.GONE);
            // The header shows only the selected year while the lunar and year views are hidden.
            activity.monthDayView.setText(String.valueOf(activity.selectedYear));
        }
    }
}
