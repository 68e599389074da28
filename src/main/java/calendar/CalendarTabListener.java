/*
 * When a day is picked, stores it as the selected date on the shared AppCalendarManager and posts
 * a TabSelection event carrying 2 on the shared event subject.
 */
package calendar;

import io.reactivex.rxjava3.subjects.Subject;

import com.fennovel.kmwnl.module.calendar.CalendarTabFragment;

import app.data.TabSelection;
import app.date.DateHelper;
import app.storage.DisposableManager;
import app.almanac.core.widget.picker.AlmanacDayPicker;

/**
 * 选中日期后保存该日期，并发送切换事件
 */
public class CalendarTabListener implements AlmanacDayPicker.DatePickerListener {
    public final CalendarTabFragment fragment;

    public CalendarTabListener(CalendarTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(DateHelper pickedDateHelper) {
        AppCalendarManager calendarManager = AppCalendarManager.getInstance();
        // The date is stored before the event is posted, so subscribers that react to the event
        // already see the new date.
        calendarManager.selectedDate = pickedDateHelper;
        DisposableManager manager = DisposableManager.getInstance();
        TabSelection event = new TabSelection(2);
        Subject<Object> bus = manager.subject;
        // With no subject the date is still saved, but no event is sent.
        if (bus != null) {
            bus.onNext(event);
        }
    }
}
