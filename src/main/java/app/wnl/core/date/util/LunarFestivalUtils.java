package app.wnl.core.date.util;

import app.date.lunar.LunarCalendar;
import app.date.lunar.SolarTermUtils;
import java.util.Calendar;

/**
 * Festivals of a day that follow the lunar calendar or the solar terms.
 */
public class LunarFestivalUtils {
    /** Lunar month * 100 + day, then the name. */
    private static final int[] LUNAR_DAYS = {101, 115, 202, 505, 707, 715, 815, 909, 1001, 1015, 1208, 1223};
    private static final String[] LUNAR_NAMES = {"春节", "元宵节", "龙抬头", "端午节", "七夕节", "中元节", "中秋节",
            "重阳节", "寒衣节", "下元节", "腊八节", "小年"};

    /** The traditional festival of that lunar date (none in a leap month), else "". */
    public static String getLunarFestival(Calendar calendar) {
        int[] lunar = SolarTermUtils.getSolarTermInfo(calendar);
        for (int i = 0; i < LUNAR_DAYS.length; i++) {
            if (lunar[3] == 0 && LUNAR_DAYS[i] == lunar[1] * 100 + lunar[2]) {
                return LUNAR_NAMES[i];
            }
        }
        return "";
    }

    /**
     * 寒食节 (the day before 清明) and the first days of the three 伏: 初伏 and 中伏 are the third and
     * fourth 庚 days from 夏至 on, 末伏 the first 庚 day from 立秋 on; else "".
     */
    public static String getOtherFestival(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (month == 3 && day == SolarTermUtils.getTermDay(year, 6) - 1) {
            return "寒食节";
        }
        if (LunarCalendar.getDayGanZhiIndex(year, month, day) % 10 != 6) {
            return "";
        }
        int fromSummer = day - SolarTermUtils.getTermDay(year, 11) + (month == 6 ? 30 : month == 5 ? 0 : 99);
        if (fromSummer >= 20 && fromSummer < 30) {
            return "初伏";
        }
        if (fromSummer >= 30 && fromSummer < 40) {
            return "中伏";
        }
        int fromAutumn = day - SolarTermUtils.getTermDay(year, 14) + (month == 7 ? 0 : 99);
        return fromAutumn >= 0 && fromAutumn < 10 ? "末伏" : "";
    }
}
