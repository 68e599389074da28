/*
 * Hosts CalendarTabFragment in an empty FragmentActivity and checks its list. Row 0 is the month
 * grid, row 1 the reminder card, and row 2 the lunar date with the day's 宜 and 忌 texts. Each test
 * starts from FreshProcess, clears the shared selected date, shows the fragment and waits until
 * more than six rows exist. assertShows compares those rows with AlmanacRepository for one day.
 * The tests change that day by the date picker, a grid tap, the today button and a month swipe.
 */
package calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.module.calendar.CalendarTabFragment;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarLunarViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.RemindListViewHolder;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthView;
import com.qiguan.handwnl.FreshProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import app.almanac.data.AlmanacRepository;
import app.calendar.data.HolidayRepository;
import app.base.common.utils.DisplayUtils;
import app.network2.ApiClient;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class CalendarTabTest {
    ActivityController<FragmentActivity> controller;
    CalendarTabFragment fragment;

    @Before
    public void openTab() throws Exception {
        FreshProcess.start();
        // AppCalendarManager is a shared instance, so a date selected in an earlier test would
        // otherwise carry into this one.
        AppCalendarManager.getInstance().selectedDate = null;
    }

    void show() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new CalendarTabFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Rows arrive asynchronously; the wait ensures rows 0 to 2 exist before they are read.
        Waits.until(() -> fragment.adapter.getItemCount() > 6);
    }

    @After
    public void close() {
        // Every test calls show(), so controller is set here; without it this teardown would
        // throw.
        controller.pause().stop().destroy();
    }

    <T> T row(int position) {
        // Measures and lays out at 1080 by 5000 px so the RecyclerView binds holders for the rows
        // before the lookup; an unlaid-out list has no holders to find. The unchecked cast returns
        // whatever holder type the caller names.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 5000);
        return (T) fragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    void assertShows(Calendar day) {
        String lunarDate = AlmanacRepository.getInstance().getLunarDate(day).getLunarDate();
        // The lunar row updates after the selection changes; waiting on its text keeps the test
        // from reading the previous day.
        Waits.until(() -> lunarDate.equals(this.<CalendarLunarViewHolder>row(2).lunarDateView.getText().toString()));
        // The title shows year and two-digit month, for example 2027年02月 for the picked date
        // below.
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(day.getTime()), fragment.dateText.getText().toString());
        CalendarLunarViewHolder lunar = row(2);
        DBTabooModel taboo = AlmanacRepository.getInstance().getTaboo(day);
        assertEquals(taboo.getAppropriate(), lunar.yiView.getText().toString());
        assertEquals(taboo.getTaboo(), lunar.jiView.getText().toString());
        CalendarView grid = this.<CalendarViewHolder>row(0).calendarView;
        // The grid's months are 1-based while Calendar.MONTH is 0-based, hence the +1 below.
        assertEquals(day.get(Calendar.DAY_OF_MONTH), grid.mDelegate.selectedCalendar.day);
        assertEquals(day.get(Calendar.MONTH) + 1, grid.mDelegate.selectedCalendar.month);
    }

    @Test
    public void showsTheMonthAndTheDaysLunarDateAndAlmanac() {
        show();
        assertShows(Calendar.getInstance());
        assertEquals(View.GONE, fragment.todayImage.getVisibility());
        NotificationManager notifications = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // Showing the tab has posted exactly one notification.
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void pickingADayThenToday() {
        show();
        fragment.dateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so 1 means February: 6 February 2027, which the assertion
        // below expects to be 正月初一.
        picker.updateDate(2027, 1, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Calendar newYear = Calendar.getInstance();
        // Calendar.set uses the same 0-based month, and it keeps the current time of day.
        newYear.set(2027, 1, 6);
        Waits.until(() -> AppCalendarManager.getInstance().getSelectedDate().getYear() == 2027);
        assertShows(newYear);
        assertEquals("正月初一", this.<CalendarLunarViewHolder>row(2).lunarDateView.getText().toString());
        assertEquals(View.VISIBLE, fragment.todayImage.getVisibility());

        // Child 1 of the month pager is taken as the visible page.
        MonthView page = (MonthView) this.<CalendarViewHolder>row(0).calendarView.mMonthPager.getChildAt(1);
        long time = SystemClock.uptimeMillis();
        // These coordinates are the centre of column 1.5 and row 2.5 of a 7-by-6 grid, that is the
        // second column of the third row. February 2027 begins on a Monday, so with weeks starting
        // on Sunday that cell is the 15th, as the wait below expects.
        float x = page.getWidth() / 7f * 1.5f, y = page.getHeight() / 6f * 2.5f;
        // Only ACTION_UP is sent; the month view selects the day on release.
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        Waits.until(() -> AppCalendarManager.getInstance().getSelectedDate().getDayOfMonth() == 15);
        newYear.set(2027, 1, 15);
        assertShows(newYear);

        fragment.todayImage.performClick();
        Waits.until(() -> fragment.todayImage.getVisibility() == View.GONE);
        assertShows(Calendar.getInstance());
    }

    @Test
    public void swipingToTheNextMonth() {
        show();
        CalendarView grid = this.<CalendarViewHolder>row(0).calendarView;
        // Paging one page forward shows the next month, and the selection moves to its first day.
        grid.mMonthPager.setCurrentItem(grid.mMonthPager.getCurrentItem() + 1);
        Calendar next = Calendar.getInstance();
        // The day is set to 1 before adding a month, so the expected date is the 1st of next month
        // whatever today's day is.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        // getMonth() is compared directly with the 0-based Calendar.MONTH.
        Waits.until(() -> AppCalendarManager.getInstance().getSelectedDate().getMonth() == next.get(Calendar.MONTH));
        assertShows(next);
    }

    @Test
    public void reminderCardListsTheSchedulesAndTheGridMarksHolidays() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 20);
        HashMap<String, String> schedule = new HashMap<>();
        schedule.put("title", "妈妈生日");
        schedule.put("type", "2");
        schedule.put("begin_time", String.valueOf(day.getTimeInMillis()));
        // Adds a reminder on the 20th of this month through the API before the tab is shown, so
        // the tab's first load includes it.
        ApiClient.getInstance().getApi().addSchedule(schedule, DisplayUtils.getCommonParams()).blockingFirst();
        HolidayRepository.getInstance().fetchHolidays();
        Waits.until(() -> HolidayRepository.getInstance().holiday != null);
        HolidayRepository.getInstance().holiday = null;
        show();
        RemindListViewHolder reminders = row(1);
        assertEquals(View.GONE, reminders.emptyView.getVisibility());
        assertEquals(1, reminders.adapter.getItemCount());
        CalendarView grid = this.<CalendarViewHolder>row(0).calendarView;
        String key = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        // schemeDatesMap is keyed by yyyyMMdd. The reminder day carries 醒 and 1 January carries 休.
        assertEquals("醒", grid.mDelegate.schemeDatesMap.get(key).scheme);
        assertEquals("休", grid.mDelegate.schemeDatesMap.get(day.get(Calendar.YEAR) + "0101").scheme);
    }
}
