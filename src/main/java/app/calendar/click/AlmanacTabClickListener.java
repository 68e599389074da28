/*
 * Click handler that jumps to the almanac tab. It logs an analytics event, then copies the
 * currently selected date into the almanac CalendarManager singleton. Last, it publishes
 * TextHolder("tab_almanac") on the shared DisposableManager subject. The date is stored first, so
 * it is already in place before any subscriber receives the tab event.
 */
package app.calendar.click;

import app.storage.DimenUtils;
import app.stats.event.AnalyticsEvents;
import app.almanac.ui.CalendarManager;
import calendar.AppCalendarManager;
import app.date.DateHelper;
import app.storage.DisposableManager;
import app.data.TextHolder;
import io.reactivex.rxjava3.subjects.Subject;
import android.view.View;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarLunarViewHolder;

public class AlmanacTabClickListener implements View.OnClickListener {
    /**
     * The holder argument is not kept; the click works only through singletons.
     */
    public AlmanacTabClickListener(CalendarLunarViewHolder holder) {

    }

    @Override
    public void onClick(View view) {
        DimenUtils.onEvent(AnalyticsEvents.V_CALENDAR_JOLLY_CLICK);
        CalendarManager calendarManager = CalendarManager.getInstance();
        DateHelper dateHelper = AppCalendarManager.getInstance().getSelectedDate();
        // With no selected date, the manager keeps whatever holder it had before.
        if (dateHelper != null) {
            calendarManager.holder = dateHelper;
        }
        DisposableManager manager = DisposableManager.getInstance();
        TextHolder event = new TextHolder("tab_almanac");
        Subject<Object> subject = manager.subject;
        // A null subject means the tab event is dropped without any error.
        if (subject != null) {
            subject.onNext(event);
        }
    }
}
