// Stand-in for the haibin CalendarView library (not served): the pager of month pages (6 weeks each) or, when the
// calendar is collapsed, of week pages. Pages run from January 1901 to December 2099.
package com.haibin.calendarview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CalendarPager extends ViewPager {
    static final int MIN_YEAR = 1901, MAX_YEAR = 2099;
    /** 1900-12-30, the Sunday that starts the first week page. */
    static final long FIRST_SUNDAY = -25204;
    final CalendarView calendarView;
    final boolean weekMode;

    CalendarPager(CalendarView calendarView, boolean weekMode) {
        super(calendarView.getContext());
        this.calendarView = calendarView;
        this.weekMode = weekMode;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return weekMode ? (int) ((epochDay(MAX_YEAR, 12, 31) - FIRST_SUNDAY) / 7 + 1) : (MAX_YEAR - MIN_YEAR + 1) * 12;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MonthView page = calendarView.newMonthView();
                page.days = days(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                calendarView.onPageSelected(CalendarPager.this, position);
            }
        });
    }

    /** Redraws the pages with the current marks. */
    public void updateScheme() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    static java.util.Calendar utc(long epochDay) {
        java.util.Calendar date = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        date.setTimeInMillis(epochDay * 86400000L);
        return date;
    }

    static long epochDay(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        date.clear();
        date.set(year, month - 1, day);
        return date.getTimeInMillis() / 86400000L;
    }

    int positionOf(Calendar day) {
        return weekMode ? (int) ((epochDay(day.year, day.month, day.day) - FIRST_SUNDAY) / 7)
                : (day.year - MIN_YEAR) * 12 + day.month - 1;
    }

    /** The days of a page: the 6 weeks from the Sunday on or before the 1st of the month, or the 7 days of the week. */
    List<Calendar> days(int position) {
        int month = position % 12 + 1;
        long first = weekMode ? FIRST_SUNDAY + 7L * position : epochDay(MIN_YEAR + position / 12, month, 1);
        if (!weekMode) {
            first -= utc(first).get(java.util.Calendar.DAY_OF_WEEK) - 1;
        }
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < (weekMode ? 7 : 42); i++) {
            Calendar day = new Calendar(utc(first + i));
            day.isCurrentMonth = weekMode || day.month == month;
            day.isCurrentDay = day.isSameDay(calendarView.today);
            days.add(day);
        }
        return days;
    }
}
