package app.date.lunar;

import java.util.Calendar;

/**
 * Weekday names and week rules of a Calendar day.
 */
public class WeekUtils {
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** "星期日".."星期六". */
    public static String getWeekName(Calendar calendar) {
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        return first != null && second != null && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether the day is the n-th Sunday of the 0-based month (e.g. 4, 2: Mother's Day). */
    public static boolean isNthWeekOfMonth(Calendar calendar, int month, int n) {
        return calendar.get(Calendar.MONTH) == month && calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                && (calendar.get(Calendar.DAY_OF_MONTH) - 1) / 7 + 1 == n;
    }
}
