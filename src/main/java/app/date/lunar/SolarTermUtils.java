package app.date.lunar;

import java.util.Calendar;

/**
 * The 24 solar terms (节气), Beijing time, 1900..2100. Term k (0 = 小寒 .. 23 = 冬至) falls in the
 * Gregorian month k / 2 (0-based): the even terms are the 节 that start the solar months.
 */
public class SolarTermUtils {
    public static final String[] SOLAR_TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至"};
    /** Earliest day of month of each term over the covered years. */
    private static final int[] BASE_DAYS = {4, 19, 3, 18, 4, 19, 4, 19, 4, 20, 4, 20, 6, 22, 6, 22, 6, 22, 7, 22, 6, 21, 6, 21};
    /**
     * Twelve hex digits per year from 1900: digit i holds the days past BASE_DAYS of terms 2i
     * (high two bits) and 2i + 1 (low two bits).
     */
    private static final String TERM_DAYS = ""
            + "95a59a599aa5a5a6aa9aaaa9a9aaaeaaaaaaaafaeeaeeaaaeaa59a599aa5a5a6aa9aaaa9a9aaaaaaaaaaaafaeeaeeaaa"
            + "eaa59a599aa595a6aa9aaaa9a9aaaaaaaaaaaafaaeaeeaaaaaa59a59969595a6aa9a9aa9a5a6aaaaaaaaaabaaeaaeaaa"
            + "aaa59a59969595a69a9a9aa5a5a6aaaaaaa9aabaaeaaeaaaaaa59a59969595a59a9a9aa5a5a6aaaaaaa9a9aaaeaaeaaa"
            + "aaa59a59969595a59a9a9aa5a5a6aa9aaaa9a9aaaeaaaaaaaaa59959955595a59a599aa5a5a6aa9aaaa9a9aaaeaaaaaa"
            + "aaa59959955595a59a599aa5a5a6aa9aaaa9a9aaaaaaaaaaaaa59959955595a59a599aa5a5a6aa9aaaa9a9aaaaaaaaaa"
            + "aaa59959955595a59a599aa5a5a6aa9aaaa9a9aaaaaaaaaaaaa55959955595a59a59969595a6aa9a9aa9a5a6aaaaaaaa"
            + "aa655955955555a59a59969595a59a9a9aa9a5a6aaaaaaaaaa655955955555a59a59969595a59a9a9aa5a5a6aa9aaaa9"
            + "aa555955955555a59a59969595a59a599aa5a5a6aa9aaaa9a9555955555555a59959955595a59a599aa5a5a6aa9aaaa9"
            + "a9555955555555a59959955595a59a599aa5a5a6aa9aaaa9a9555555555555a59959955595a59a599aa5a5a6aa9aaaa9"
            + "a9555555555555a55959955595a59a599aa5a5a6aa9a9aa9a9515555555555a55955955595a59a5996a595a69a9a9aa9"
            + "a9515555555555a55955955595a59a59969595a59a9a9aa9a5515545555555655955955555a59a59969595a59a5a9aa5"
            + "a5515545555455555955555555a59959969595a59a599aa5a5515545555454555955555555a59959955595a59a599aa5"
            + "a5515545555454555555555555a59959955595a59a599aa5a5515545555454555555555555a59959955595a59a599aa5"
            + "a5515545555454555555555555a55955955595a59a599aa5a5515545455454515555555555a55955955595a59a5996a5"
            + "a5514545455454515545555555a55955955595a59a59969595504545455450515545555555655955955555a599599695"
            + "95504504455450515545555455555955555555a59959969595504504455050515545555454555555555555a599599555"
            + "95504504455050515545555454555555555555a59959955595504504455050515545555454555555555555a559559555"
            + "95504504455050515545555454555555555555a55955955595504504455050514545455454515555555555a559559555"
            + "95504504415050504545455454515545555555a559559555955044044140405045044554505155455555555559555555"
            + "555044044140405045044554505155455555555555555555555044044140405045044550505155455554555555555555"
            + "555044044000405045044550505155455554545555555555555044044000405045044550505155455554545555555555"
            + "555004004000405045044550505145454554545555555555555004004000405045044150505145454554545155455555"
            + "555004004000405045044150505045054554545155455555555004004000405044044140505045044554505155455555"
            + "550004000000005044044140405045044554505155455555550000000000005044044140405045044550505155455554"
            + "550000000000005044044000405045044550505155455554540000000000005044004000405045044550505155455554"
            + "545555555555";

    /** Day of month of term k (0..23) in the year. */
    public static int getTermDay(int year, int k) {
        int digit = Character.digit(TERM_DAYS.charAt((year - 1900) * 12 + k / 2), 16);
        return BASE_DAYS[k] + (k % 2 == 0 ? digit >> 2 : digit & 3);
    }

    /** Name of the solar term on that day, or "" when none falls on it. */
    public static String getSolarTerm(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        for (int k = month * 2; k < month * 2 + 2; k++) {
            if (getTermDay(calendar.get(Calendar.YEAR), k) == day) {
                return SOLAR_TERMS[k];
            }
        }
        return "";
    }

    /** The lunar date of that day, as {@link LunarCalendar#solarToLunar}. */
    public static int[] getSolarTermInfo(Calendar calendar) {
        return LunarCalendar.solarToLunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }
}
