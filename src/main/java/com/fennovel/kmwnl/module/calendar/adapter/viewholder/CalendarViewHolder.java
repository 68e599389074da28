/*
 * Shows the month calendar on the calendar tab and keeps it in step with the shared selected date.
 * The constructor subscribes to TabSelection events on the DisposableManager bus and scrolls back
 * to the selected date when an event reports not-selected. Picking a day replaces
 * AppCalendarManager's selected date and posts TabSelection(1) on the same bus. It also reports
 * slide analytics at most once a day. bindCalendar scrolls to the selected date, clears old marks,
 * builds one map of reminder and holiday marks, and passes it to setSchemeDate.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import com.haibin.calendarview.CalendarView;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.fennovel.kmwnl.module.calendar.bean.HolidaysBean;
import com.qiguan.handwnl.R;

import app.storage.DisposableManager;
import app.storage.GsonUtils;
import com.haibin.calendarview.CalendarViewDelegate;
import app.prefs.KeyValueStore;
import app.util.DateTextUtils;
import app.date.DateHelper;
import app.data.TabSelection;
import calendar.AppCalendarManager;
import MelviVio.CalendarInfo;
import app.calendar.data.HolidayRepository;
import app.prefs3.SpUtil;
import app.stats.event.EventReporter;
import app.stats.event.WeatherTabTracker;
import app.stats.event.AnalyticsEvents;
import lib.common.core.util.StringUtils;
import io.reactivex.rxjava3.subjects.Subject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import android.view.View;
import androidx.annotation.NonNull;

/**
 * 日历
 */
public class CalendarViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {

    public CalendarView calendarView;

    public CalendarViewHolder(@NonNull View itemView) {
        super(itemView);
        calendarView = itemView.findViewById(R.id.calendarView);
        // Subscribed under this holder. When the event's isSelected() is false, the view scrolls
        // to the selected date without animation; DateHelper months are 0-based, hence the +1.
        DisposableManager.getInstance().subscribe(this, TabSelection.class, tsEvent -> {
            if (tsEvent != null) {
                if (!tsEvent.isSelected()) {
                    DateHelper dateHelper = AppCalendarManager.getInstance().getSelectedDate();
                    calendarView.scrollToCalendar(dateHelper.getYear(), dateHelper.getMonth() + 1, dateHelper.getDayOfMonth(), false, false);
                }
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                if (calendar != null) {
                    WeatherTabTracker tracker = WeatherTabTracker.instance;
                    // Reported at most once per 24 hours (86,400,000 ms). A lastSlideTime of -1
                    // means nothing has been reported in this process, and the stored time, which
                    // defaults to 0, keeps the limit across runs.
                    if ((WeatherTabTracker.lastSlideTime == -1L) ||
                            (System.currentTimeMillis() - WeatherTabTracker.lastSlideTime >= 24 * 60 * 60 * 1000)) {
                        long triggerTime = KeyValueStore.getInstance().preferences.getLong("SP_KEY_APP_CALENDAR_SLIDE", 0L);
                        if (System.currentTimeMillis() - triggerTime >= 24 * 60 * 60 * 1000) {
                            EventReporter.reportApp(tracker, null, AnalyticsEvents.V_CALENDAR_TOP_MONTH_SLIDE.getType().name(),
                                    "V_CALENDAR_TOP_MONTH_SLIDE", 1, null);
                            WeatherTabTracker.lastSlideTime = System.currentTimeMillis();
                            KeyValueStore.getInstance().preferences.edit()
                                    .putLong("SP_KEY_APP_CALENDAR_SLIDE", WeatherTabTracker.lastSlideTime).apply();
                        }
                    }
                    DateHelper helper = new DateHelper();
                    // com.haibin.calendarview.Calendar months are 1-based and DateHelper's are 0-based.
                    helper.setDate(calendar.year, calendar.month - 1, calendar.day);
                    // Replaces the shared selected date object, then posts TabSelection(1) so
                    // subscribers refresh. The post is skipped when the bus has no subject.
                    AppCalendarManager.getInstance().selectedDate = helper;
                    DisposableManager bus = DisposableManager.getInstance();
                    TabSelection event = new TabSelection(1);
                    Subject<Object> subject = bus.subject;
                    if (subject != null) {
                        subject.onNext(event);
                    }
                }
            }
        });
    }

    @Override
    public void bind(Object data, int position) {
        CalendarInfo calendarInfo = (CalendarInfo) data;
        bindCalendar(calendarInfo);
    }

    /**
     * Builds a mark for a 1-based month. Besides its own color and text, it carries an empty
     * Scheme and two fixed green color schemes labelled 假 and 节.
     */
    public final com.haibin.calendarview.Calendar createScheme(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        calendar.schemeColor = color;//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text;
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addColorScheme(0xFF008800, "假");
        calendar.addColorScheme(0xFF008800, "节");
        return calendar;
    }

    /**
     * Converts a java.util.Calendar into a 1-based com.haibin.calendarview.Calendar. A Calendar.MONTH of 0 becomes
     * month 1.
     */
    public final com.haibin.calendarview.Calendar createHolidayScheme(Calendar calendar, int color, String txt, int scheme) {
        com.haibin.calendarview.Calendar schemeCalendar = new com.haibin.calendarview.Calendar();
        schemeCalendar.year = calendar.get(Calendar.YEAR);
        schemeCalendar.month = calendar.get(Calendar.MONTH) + 1;
        schemeCalendar.day = calendar.get(Calendar.DAY_OF_MONTH);
        schemeCalendar.schemeColor = color;//如果单独标记颜色、则会使用这个颜色
        schemeCalendar.scheme = txt;
        schemeCalendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        String.valueOf(scheme);
        return schemeCalendar;
    }

    public void bindCalendar(CalendarInfo calendarInfo) {
        // Scrolls to the selected date, wipes the existing marks, then rebuilds all reminder and
        // holiday marks and hands them over in one setSchemeDate call.
        DateHelper dateHelper = AppCalendarManager.getInstance().getSelectedDate();
        if (dateHelper != null) {
            Calendar selected = dateHelper.calendar;
            int year = selected == null ? 0 : selected.get(Calendar.YEAR);
            int month = (selected == null ? 0 : selected.get(Calendar.MONTH)) + 1;
            int day = selected == null ? 0 : selected.get(Calendar.DAY_OF_MONTH);
            calendarView.scrollToCalendar(year, month, day, false, false);
        }
        // Clear the existing marks before new ones are set
        CalendarViewDelegate delegate = calendarView.mDelegate;
        // Clearing the delegate map and the selected day's scheme fields, then updating the year,
        // month and week pagers, removes old marks from the screen before the new map arrives.
        delegate.schemeDatesMap = null;
        com.haibin.calendarview.Calendar selectedCalendar = delegate.selectedCalendar;
        selectedCalendar.scheme = "";
        selectedCalendar.schemeColor = 0;
        selectedCalendar.schemes = null;
        calendarView.mYearViewPager.update();
        calendarView.mMonthPager.updateScheme();
        calendarView.mWeekPager.updateScheme();
        HashMap<String, com.haibin.calendarview.Calendar> remindList = new HashMap<>();
        if (calendarInfo.remindListAlt != null && calendarInfo.remindListAlt.size() > 0) {
            for (int i = 0; i < calendarInfo.remindListAlt.size(); i++) {
                // Each reminder's begin time is split into year, month and day strings.
                // Integer.valueOf throws NumberFormatException on a non-numeric part, and nothing
                // here catches it.
                int year = Integer.valueOf(DateTextUtils.getYear(calendarInfo.remindListAlt.get(i).getBeginTime()));
                int month = Integer.valueOf(DateTextUtils.getMonth(calendarInfo.remindListAlt.get(i).getBeginTime()));
                int day = Integer.valueOf(DateTextUtils.getDay(calendarInfo.remindListAlt.get(i).getBeginTime()));
                // Keys come from com.haibin.calendarview.Calendar.toString(). Entries with equal strings replace
                // earlier ones, and holidays are added after reminders.
                remindList.put(createScheme(year, month, day, 0xFF33AADD, "醒").toString(),
                        createScheme(year, month, day, 0xFF33AADD, "醒"));
            }
        }
        //holiday
        HolidayRepository holidayRepository = HolidayRepository.getInstance();
        // The holiday list is parsed from the stored JSON only while the repository has none, so
        // later binds reuse the parsed object.
        if (holidayRepository.holiday == null) {
            holidayRepository.holiday = GsonUtils.fromJson(SpUtil.getString("sp_key_wnl_holiday", ""), HolidaysBean.class);
        }
        HolidaysBean holidaysBean = holidayRepository.holiday;
        if (holidaysBean != null) {
            List<HolidaysBean.Holidays> holidays = holidaysBean.getHolidays();
            if (!StringUtils.isEmpty(holidays)) {
                for (HolidaysBean.Holidays holiday : holidays) {
                    try {
                        // Dates must be yyyy-MM-dd. A date that fails to parse is skipped, and the
                        // remaining holidays are still processed.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = simpleDateFormat.parse(holiday.getDate());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Status 1 marks a day off (green 休) and status 2 a working day (red 班);
                        // any other status adds no mark.
                        if (holiday.getStatus() == 1) {
                            com.haibin.calendarview.Calendar scheme = createHolidayScheme(calendar, 0xFF3A8C1D, "休", 0);
                            remindList.put(scheme.toString(), scheme);
                        } else if (holiday.getStatus() == 2) {
                            com.haibin.calendarview.Calendar scheme = createHolidayScheme(calendar, 0xFFC52C1F, "班", 0);
                            remindList.put(scheme.toString(), scheme);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Replaces the marks cleared above with the merged reminder and holiday map.
        calendarView.setSchemeDate(remindList);
    }

}
