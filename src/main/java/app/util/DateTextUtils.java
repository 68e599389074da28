/*
 * Turns epoch-millisecond timestamps into Chinese date texts. Each call makes its own Calendar in
 * the default time zone, or its own SimpleDateFormat with the CHINA locale, so no formatter is
 * shared between threads. isToday compares day texts, and hideKeyboard closes the soft keyboard of
 * the focused view.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the schedules (timestamps in milliseconds) and the keyboard helper of their forms.
 */
public class DateTextUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since SUNDAY is 1 and SATURDAY is 7.
     */
    public static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Nothing to prepare: each call makes its own format.
     */
    public static void init() {
    }

    public static String format(String pattern, long millis) {
        // Uses the default time zone. Two-letter fields pad with zeros: MM gives "03" for March.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static String getYear(long millis) {
        return String.valueOf(calendar(millis).get(Calendar.YEAR));
    }

    /**
     * 1-based month.
     */
    public static String getMonth(long millis) {
        // Calendar.MONTH is 0-based, so January's 0 becomes "1", with no leading zero, unlike the
        // "01" in getMonthDay.
        return String.valueOf(calendar(millis).get(Calendar.MONTH) + 1);
    }

    public static String getDay(long millis) {
        return String.valueOf(calendar(millis).get(Calendar.DAY_OF_MONTH));
    }

    public static String getWeekday(long millis) {
        // A Sunday gives DAY_OF_WEEK 1, so index 0 and "周日".
        return WEEKDAYS[calendar(millis).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getMonthDay(long millis) {
        return format("MM月dd日", millis);
    }

    public static String formatDate(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    public static String formatDate(Date date) {
        return formatDate(date.getTime());
    }

    public static String formatDateTime(long millis) {
        return format("yyyy年MM月dd日 HH:mm", millis);
    }

    public static String formatDateTime(Date date) {
        return formatDateTime(date.getTime());
    }

    public static String formatDateTimeShort(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }

    public static String formatTime(long millis) {
        // The pattern starts with a space, so the text is like " 09:30" and can follow a date text
        // directly.
        return format(" HH:mm", millis);
    }

    public static boolean isToday(Date date) {
        // The pattern drops the time of day, so any two moments of the same local day give equal
        // texts.
        return formatDate(date).equals(formatDate(System.currentTimeMillis()));
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide from, so the method returns
        // without touching the keyboard.
        if (focus == null) return;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 sets no HIDE_IMPLICIT_ONLY limit, so a keyboard the user opened explicitly is
        // closed too.
        manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
