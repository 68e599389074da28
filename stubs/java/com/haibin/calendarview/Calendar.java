// Stand-in for the haibin CalendarView library (not served): one day of the month grid, with its lunar text and marks.
package com.haibin.calendarview;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.date.lunar.LunarCalendar;
import app.date.lunar.SolarTermUtils;
import app.wnl.core.date.util.LunarFestivalUtils;

public class Calendar implements Serializable {
    /** Month is 1-based. */
    public int year, month, day;
    public boolean isCurrentMonth, isCurrentDay, isWeekend;
    /** The text under the day: the festival or solar term when there is one, else the lunar day (the month on its first day). */
    public String lunar = "";
    /** The festival or solar term of the day, else "". */
    public String festival = "";
    /** The mark: its text and colour, and the marks added to it. */
    public String scheme;
    public int schemeColor;
    public List<Scheme> schemes;

    public static class Scheme implements Serializable {
        public int shemeColor;
        public String scheme;

        public Scheme() {
        }

        public Scheme(int color, String scheme) {
            this.shemeColor = color;
            this.scheme = scheme;
        }
    }

    public Calendar() {
    }

    /** The day of a java.util.Calendar, with its lunar text. */
    Calendar(java.util.Calendar date) {
        year = date.get(java.util.Calendar.YEAR);
        month = date.get(java.util.Calendar.MONTH) + 1;
        day = date.get(java.util.Calendar.DAY_OF_MONTH);
        int week = date.get(java.util.Calendar.DAY_OF_WEEK);
        isWeekend = week == java.util.Calendar.SATURDAY || week == java.util.Calendar.SUNDAY;
        int[] lunarDate = LunarCalendar.solarToLunar(year, month - 1, day);
        String text = LunarCalendar.formatLunarDate(lunarDate);
        festival = LunarFestivalUtils.getLunarFestival(date);
        if (TextUtils.isEmpty(festival)) {
            String term = SolarTermUtils.getSolarTerm(date);
            festival = term == null ? "" : term;
        }
        lunar = !festival.isEmpty() ? festival : lunarDate[2] == 1 ? text.substring(0, 2) : text.substring(2);
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    public void addColorScheme(int color, String text) {
        addScheme(new Scheme(color, text));
    }

    public boolean hasScheme() {
        return !TextUtils.isEmpty(scheme) || (schemes != null && !schemes.isEmpty());
    }

    boolean isSameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }

    /** The key of the day in the mark map: yyyyMMdd. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
