// Stand-in for the Android-PickerView library (not served): a wheel-style time picker shown over decorView in the
// caller's layout, one NumberPicker column per shown field (year, month, day, hours, minutes, seconds, in that order)
// in its LinearLayout "timepicker", kept within startDate..endDate; the date columns show solar or lunar dates.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.date.lunar.LunarCalendar;

public class TimePickerView {
    static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    static final int[] HIGHEST = {0, 12, 31, 23, 59, 59};

    public final PickerOptions options;
    /** The inflated layoutRes. */
    public final View root;
    final NumberPicker[] columns = new NumberPicker[6];
    final String[] labels;
    final int[] start, end;
    /** The chosen time (solar): year, month 1..12, day, hours, minutes, seconds (0 where not shown). */
    final int[] value;
    /** How many columns show, from the year on. */
    final int shown;
    boolean lunar;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        root = LayoutInflater.from(context).inflate(options.layoutRes, options.decorView, false);
        root.setClickable(true);
        labels = new String[]{options.label_year, options.label_month, options.label_day,
                options.label_hours, options.label_minutes, options.label_seconds};
        LinearLayout wheels = root.findViewById(context.getResources().getIdentifier("timepicker", "id", context.getPackageName()));
        int count = 0;
        // Columns come only from the leading run of true flags, so type {false, true, true, false,
        // false, false} gives no columns here, while the library shows each flagged column on its
        // own.
        while (count < 6 && options.type[count]) {
            final int field = count;
            // A plain NumberPicker stands in for the library's WheelView, and textSizeContent,
            // dividerColor, lineSpacingMultiplier and isCenterLabel from the options are never
            // applied to it.
            columns[field] = new NumberPicker(context);
            columns[field].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            columns[field].setOnValueChangedListener((picker, old, now) -> pick(field, now));
            wheels.addView(columns[field], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            count++;
        }
        shown = count;
        start = fields(options.startDate);
        end = fields(options.endDate);
        value = fields(options.date);
        Arrays.fill(value, shown, 6, 0);
        clamp();
        update();
        if (options.customListener != null) {
            options.customListener.customLayout(root);
        }
    }

    static int[] fields(Calendar calendar) {
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
    }

    /**
     * Adds the view at once, without the library's entry animation; a second call while it is
     * shown does nothing.
     */
    public void show() {
        if (root.getParent() == null) {
            options.decorView.addView(root);
        }
    }

    /**
     * Removes the view at once, without the library's exit animation.
     */
    public void dismiss() {
        options.decorView.removeView(root);
    }

    /** Hands the chosen time to the OnTimeSelectListener. */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
        options.timeSelectListener.onTimeSelect(calendar.getTime(), root);
    }

    /** Shows the year, month and day columns as a lunar date (true) or a solar one; the chosen day stays. */
    public void setLunarCalendar(boolean lunar) {
        this.lunar = lunar;
        update();
    }

    void pick(int field, int now) {
        if (lunar && field < 3) {
            int[] date = lunarOf(value);
            date[field] = now;
            List<int[]> months = months(date[0]);
            int[] month = months.get(Math.min(date[1], months.size()) - 1);
            int[] solar = LunarCalendar.lunarToSolar(date[0], month[0], Math.min(date[2], days(date[0], month)), month[1] == 1);
            value[0] = solar[0];
            value[1] = solar[1] + 1;
            value[2] = solar[2];
        } else {
            value[field] = now;
            value[2] = Math.min(value[2], monthDays(value[0], value[1]));
        }
        clamp();
        update();
    }

    /** Moves the shown fields into startDate..endDate. */
    void clamp() {
        int[] bound = compare(value, start) < 0 ? start : compare(value, end) > 0 ? end : null;
        if (bound != null) {
            System.arraycopy(bound, 0, value, 0, shown);
        }
    }

    int compare(int[] a, int[] b) {
        for (int i = 0; i < shown; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    static int monthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The lunar months of a lunar year, in order: {month 1..12, leap 0/1}. */
    static List<int[]> months(int lunarYear) {
        List<int[]> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(new int[]{month, 0});
            if (month == LunarCalendar.getLeapMonth(lunarYear)) {
                months.add(new int[]{month, 1});
            }
        }
        return months;
    }

    static int days(int lunarYear, int[] month) {
        return month[1] == 1 ? LunarCalendar.getLeapMonthDays(lunarYear) : LunarCalendar.getMonthDays(lunarYear, month[0]);
    }

    /** {lunar year, position 1.. of the month in months(year), lunar day} of a solar time. */
    static int[] lunarOf(int[] solar) {
        int[] lunar = LunarCalendar.solarToLunar(solar[0], solar[1] - 1, solar[2]);
        int leap = LunarCalendar.getLeapMonth(lunar[0]);
        boolean afterLeap = leap != 0 && (lunar[1] > leap || lunar[1] == leap && lunar[3] == 1);
        return new int[]{lunar[0], lunar[1] + (afterLeap ? 1 : 0), lunar[2]};
    }

    /** Sets each column's range and value from the chosen time. */
    void update() {
        int first = 0;
        if (lunar) {
            int[] date = lunarOf(value);
            List<int[]> months = months(date[0]);
            int[] month = months.get(date[1] - 1);
            String[] monthNames = new String[months.size()];
            for (int i = 0; i < monthNames.length; i++) {
                int[] each = months.get(i);
                monthNames[i] = LunarCalendar.formatLunarDate(new int[]{date[0], each[0], 1, each[1]}).substring(0, 2);
            }
            String[] dayNames = new String[days(date[0], month)];
            for (int day = 1; day <= dayNames.length; day++) {
                dayNames[day - 1] = LunarCalendar.formatLunarDate(new int[]{date[0], month[0], day, month[1]}).substring(2);
            }
            set(0, lunarOf(start)[0], lunarOf(end)[0], date[0], null);
            set(1, 1, monthNames.length, date[1], monthNames);
            set(2, 1, dayNames.length, date[2], dayNames);
            first = 3;
        }
        for (int i = first; i < shown; i++) {
            boolean atStart = true, atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= value[j] == start[j];
                atEnd &= value[j] == end[j];
            }
            int high = i == 2 ? monthDays(value[0], value[1]) : HIGHEST[i];
            set(i, atStart ? start[i] : i == 1 || i == 2 ? 1 : 0, atEnd ? end[i] : high, value[i], null);
        }
    }

    void set(int field, int low, int high, int now, String[] names) {
        if (field >= shown) {
            return;
        }
        if (names == null) {
            names = new String[high - low + 1];
            for (int i = 0; i < names.length; i++) {
                names[i] = (low + i) + (labels[field] != null ? labels[field] : LABELS[field]);
            }
        }
        NumberPicker column = columns[field];
        column.setDisplayedValues(null);
        column.setMinValue(low);
        column.setMaxValue(high);
        column.setDisplayedValues(names);
        column.setValue(now);
    }
}
