// Stand-in for the haibin CalendarView library (not served): a month grid that swipes between months (a week row when
// its CalendarLayout is collapsed), selects a day, shows marks and lunar text drawn by the MonthView subclass named in
// the layout attribute month_view, and a year/month picker.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public final CalendarViewDelegate mDelegate;
    public final LinearLayout mWeekBar;
    public final CalendarPager mMonthPager, mWeekPager;
    public final YearViewPager mYearViewPager;
    /** The CalendarLayout around this view, if any. */
    public CalendarLayout mParentLayout;
    final Calendar today;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only month_view is read here, and its class also draws the week row; the library's other
        // attributes, such as week_view and calendar_height, are ignored, and rows are a fixed
        // 52dp.
        int attr = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        String monthView = array.getString(0);
        array.recycle();
        try {
            mDelegate = new CalendarViewDelegate(Class.forName(monthView));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("month_view " + monthView, e);
        }
        today = new Calendar(java.util.Calendar.getInstance());
        today.isCurrentDay = true;
        mDelegate.selectedCalendar = today;
        int cell = (int) (52 * getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mWeekBar = new LinearLayout(context);
        // The week always starts on Sunday here; the library lets the week_start_with attribute
        // choose.
        for (char name : "日一二三四五六".toCharArray()) {
            TextView label = new TextView(context);
            label.setText(String.valueOf(name));
            label.setGravity(Gravity.CENTER);
            mWeekBar.addView(label, new LinearLayout.LayoutParams(0, -2, 1));
        }
        column.addView(mWeekBar);
        mMonthPager = new CalendarPager(this, false);
        column.addView(mMonthPager, -1, cell * 6);
        mWeekPager = new CalendarPager(this, true);
        mWeekPager.setVisibility(GONE);
        column.addView(mWeekPager, -1, cell);
        addView(column);
        mYearViewPager = new YearViewPager(this);
        mYearViewPager.setVisibility(GONE);
        addView(mYearViewPager, -1, -1);
        showPages(today);
    }

    MonthView newMonthView() {
        try {
            MonthView view = (MonthView) mDelegate.monthViewClass.getConstructor(Context.class).newInstance(getContext());
            view.calendarView = this;
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.yearChangeListener = listener;
    }

    public int getCurYear() {
        return today.year;
    }

    public int getCurMonth() {
        return today.month;
    }

    public int getCurDay() {
        return today.day;
    }

    /** The marks, by Calendar.toString() of their day. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mDelegate.schemeDatesMap = schemes;
        mMonthPager.updateScheme();
        mWeekPager.updateScheme();
    }

    /** Selects the day (month 1-based) and shows its month; invokeListener reports it as onCalendarSelect(day, false). */
    public void scrollToCalendar(int year, int month, int day, boolean smooth, boolean invokeListener) {
        // Years outside 1901 to 2099 are dropped silently, and onCalendarOutOfRange is never
        // called in this stub, unlike the library, which reports days outside its range there.
        if (year < CalendarPager.MIN_YEAR || year > CalendarPager.MAX_YEAR) {
            return;
        }
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        Calendar calendar = new Calendar(date);
        calendar.isCurrentMonth = true;
        calendar.isCurrentDay = calendar.isSameDay(today);
        mDelegate.selectedCalendar = calendar;
        mMonthPager.setCurrentItem(mMonthPager.positionOf(calendar), smooth);
        showPages(calendar);
        if (invokeListener && mDelegate.selectListener != null) {
            mDelegate.selectListener.onCalendarSelect(calendar, false);
        }
    }

    public void scrollToCurrent() {
        scrollToCalendar(today.year, today.month, today.day, false, true);
    }

    void showPages(Calendar selected) {
        mMonthPager.setCurrentItem(mMonthPager.positionOf(selected), false);
        mWeekPager.setCurrentItem(mWeekPager.positionOf(selected), false);
        mMonthPager.updateScheme();
        mWeekPager.updateScheme();
    }

    /** A tapped day (isClick) or the day a swipe lands on. */
    void select(Calendar day, boolean isClick) {
        mDelegate.selectedCalendar = day;
        showPages(day);
        if (mDelegate.selectListener != null) {
            mDelegate.selectListener.onCalendarSelect(day, isClick);
        }
    }

    /** A swipe to another month selects today in this month, else its 1st; to another week, the same weekday. */
    void onPageSelected(CalendarPager pager, int position) {
        Calendar selected = mDelegate.selectedCalendar;
        if (pager.getVisibility() != VISIBLE || pager.positionOf(selected) == position) {
            return;
        }
        List<Calendar> days = pager.days(position);
        Calendar day = null;
        if (pager.weekMode) {
            day = days.get((int) ((CalendarPager.epochDay(selected.year, selected.month, selected.day) - CalendarPager.FIRST_SUNDAY) % 7));
        } else {
            for (Calendar candidate : days) {
                if (candidate.isCurrentMonth && (day == null || candidate.isCurrentDay)) {
                    day = candidate;
                }
            }
        }
        if (day.year != selected.year && mDelegate.yearChangeListener != null) {
            mDelegate.yearChangeListener.onYearChange(day.year);
        }
        select(day, false);
    }

    /** Shows the week row of the selected day (collapsed) or the month (expanded). */
    void showWeek(boolean week) {
        mWeekPager.setVisibility(week ? VISIBLE : GONE);
        mMonthPager.setVisibility(week ? GONE : VISIBLE);
        showPages(mDelegate.selectedCalendar);
    }

    /** Opens the year/month picker at the year. */
    public void showYearSelectLayout(int year) {
        mDelegate.isShowYearSelectedLayout = true;
        if (mParentLayout != null) {
            mParentLayout.expand();
        }
        mYearViewPager.update();
        mYearViewPager.scrollToYear(year);
        mYearViewPager.setVisibility(VISIBLE);
        getChildAt(0).setVisibility(INVISIBLE);
    }

    public void closeYearSelectLayout() {
        mDelegate.isShowYearSelectedLayout = false;
        mYearViewPager.setVisibility(GONE);
        getChildAt(0).setVisibility(VISIBLE);
    }

    void onMonthPicked(int year, int month) {
        closeYearSelectLayout();
        scrollToCalendar(year, month, 1, false, true);
    }
}
