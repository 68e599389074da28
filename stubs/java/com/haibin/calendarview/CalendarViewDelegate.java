// Stand-in for the haibin CalendarView library (not served): the state a calendar view shares with its pages.
package com.haibin.calendarview;

import java.util.Map;

public class CalendarViewDelegate {
    /** The marks by day key (Calendar.toString()). */
    public Map<String, Calendar> schemeDatesMap;
    public Calendar selectedCalendar;
    public boolean isShowYearSelectedLayout;
    /** The MonthView subclass that draws the days (the layout's month_view attribute). */
    final Class<?> monthViewClass;
    CalendarView.OnCalendarSelectListener selectListener;
    CalendarView.OnYearChangeListener yearChangeListener;

    CalendarViewDelegate(Class<?> monthViewClass) {
        this.monthViewClass = monthViewClass;
    }
}
