package app.date.lunar;

import java.util.Calendar;

/**
 * Gregorian to Chinese lunar conversion and the sexagenary (干支) indexes of a day.
 * <p>
 * Lunar dates are int[4] {lunarYear, lunarMonth 1..12, lunarDay 1..30, leap (1 for a leap month,
 * else 0)}. Gregorian months are 0-based as in {@link Calendar}. A sexagenary index runs 0..59 with
 * 0 = 甲子: its stem is index % 10 and its branch index % 12 (子 = 0). Dates from 1900-01-01 to
 * 2100-12-31 are covered.
 */
public class LunarCalendar {
    public static final String[] TG = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] DZ = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /** Zodiac animals, 0 = 鼠; the lunar year y has SHENGXIAO[(y - 4) % 12]. */
    public static final String[] SHENGXIAO = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String MONTH_NAMES = "正二三四五六七八九十冬腊";
    private static final String[] DAY_TENS = {"初", "十", "廿"};
    private static final String DAY_UNITS = "一二三四五六七八九十";
    private static final int FIRST_YEAR = 1899;
    /** Lunar year 1899 began on 1899-02-10. */
    private static final long FIRST_NEW_YEAR = toEpochDay(1899, 1, 10);
    /**
     * One entry per lunar year from 1899: bits 15..4 are months 1..12 (set = 30 days, else 29),
     * bits 3..0 the leap month (0 = none) and bit 16 set when the leap month has 30 days.
     * New moons and principal terms computed for Beijing (UTC+8; local mean time before 1929).
     */
    private static final int[] LUNAR_INFO = {
            0xab50, 0x4bd8, 0x4ae0, 0xa570, 0x54d5, 0xd260, 0xd950, 0x15554, 0x56a0, 0x9ad0,
            0x55d2, 0x4ae0, 0xa5b6, 0xa4d0, 0xd250, 0x1d255, 0xb540, 0xd6a0, 0xada2, 0x95b0,
            0x14977, 0x4970, 0xa4b0, 0xb4b5, 0x6a50, 0x6d40, 0x1ab54, 0x2b60, 0x9570, 0x52f2,
            0x4970, 0x6566, 0xd4a0, 0xea50, 0x16a95, 0x5ad0, 0x2b60, 0x186e3, 0x92e0, 0x1c8d7,
            0xc950, 0xd4a0, 0x1d8a6, 0xb550, 0x56a0, 0x1a5b4, 0x25d0, 0x92d0, 0xd2b2, 0xa950,
            0xb557, 0x6ca0, 0xb550, 0x15355, 0x4da0, 0xa5b0, 0x14573, 0x52b0, 0xa9a8, 0xe950,
            0x6aa0, 0xaea6, 0xab50, 0x4b60, 0xaae4, 0xa570, 0x5260, 0xf263, 0xd950, 0x5b57,
            0x56a0, 0x96d0, 0x4dd5, 0x4ad0, 0xa4d0, 0xd4d4, 0xd250, 0xd558, 0xb540, 0xb6a0,
            0x195a6, 0x95b0, 0x49b0, 0xa974, 0xa4b0, 0xb27a, 0x6a50, 0x6d40, 0xaf46, 0xab60,
            0x9570, 0x4af5, 0x4970, 0x64b0, 0x74a3, 0xea50, 0x6b58, 0x5ac0, 0xab60, 0x96d5,
            0x92e0, 0xc960, 0xd954, 0xd4a0, 0xda50, 0x7552, 0x56a0, 0xabb7, 0x25d0, 0x92d0,
            0xcab5, 0xa950, 0xb4a0, 0xbaa4, 0xad50, 0x55d9, 0x4ba0, 0xa5b0, 0x15176, 0x52b0,
            0xa930, 0x7954, 0x6aa0, 0xad50, 0x5b52, 0x4b60, 0xa6e6, 0xa4e0, 0xd260, 0xea65,
            0xd530, 0x5aa0, 0x76a3, 0x96d0, 0x4afb, 0x4ad0, 0xa4d0, 0x1d0b6, 0xd250, 0xd520,
            0xdd45, 0xb5a0, 0x56d0, 0x55b2, 0x49b0, 0xa577, 0xa4b0, 0xaa50, 0x1b255, 0x6d20,
            0xada0, 0x14b63, 0x9370, 0x49f8, 0x4970, 0x64b0, 0x168a6, 0xea50, 0x6b20, 0x1a6c4,
            0xaae0, 0x92e0, 0xd2e3, 0xc960, 0xd557, 0xd4a0, 0xda50, 0x5d55, 0x56a0, 0xa6d0,
            0x55d4, 0x52d0, 0xa9b8, 0xa950, 0xb4a0, 0xb6a6, 0xad50, 0x55a0, 0xaba4, 0xa5b0,
            0x52b0, 0xb273, 0x6930, 0x7337, 0x6aa0, 0xad50, 0x14b55, 0x4b60, 0xa570, 0x54e4,
            0xd160, 0xe968, 0xd520, 0xdaa0, 0x16aa6, 0x56d0, 0x4ae0, 0xa9d4, 0xa4d0, 0xd150,
            0xf252, 0xd520,
    };

    public static int getLeapMonth(int lunarYear) {
        return LUNAR_INFO[lunarYear - FIRST_YEAR] & 0xf;
    }

    /** Days of the leap month of the year, 0 when it has none. */
    public static int getLeapMonthDays(int lunarYear) {
        if (getLeapMonth(lunarYear) == 0) {
            return 0;
        }
        return (LUNAR_INFO[lunarYear - FIRST_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    /** Days (29 or 30) of the ordinary month lunarMonth (1..12) of the year. */
    public static int getMonthDays(int lunarYear, int lunarMonth) {
        return (LUNAR_INFO[lunarYear - FIRST_YEAR] & (0x10000 >> lunarMonth)) != 0 ? 30 : 29;
    }

    private static int getYearDays(int lunarYear) {
        int days = getLeapMonthDays(lunarYear);
        for (int month = 1; month <= 12; month++) {
            days += getMonthDays(lunarYear, month);
        }
        return days;
    }

    /** Days since 1970-01-01 of a Gregorian date (month 0-based). */
    static long toEpochDay(int year, int month, int day) {
        int m = month + 1;
        int y = m <= 2 ? year - 1 : year;
        int era = y / 400;
        int yearOfEra = y - era * 400;
        int dayOfYear = (153 * (m > 2 ? m - 3 : m + 9) + 2) / 5 + day - 1;
        return era * 146097L + yearOfEra * 365 + yearOfEra / 4 - yearOfEra / 100 + dayOfYear - 719468;
    }

    /** Lunar date {lunarYear, lunarMonth 1..12, lunarDay, leap 0/1} of a Gregorian date (month 0-based). */
    public static int[] solarToLunar(int year, int month, int day) {
        int offset = (int) (toEpochDay(year, month, day) - FIRST_NEW_YEAR);
        int lunarYear = FIRST_YEAR;
        while (offset >= getYearDays(lunarYear)) {
            offset -= getYearDays(lunarYear);
            lunarYear++;
        }
        int leapMonth = getLeapMonth(lunarYear);
        for (int month1 = 1; month1 <= 12; month1++) {
            int days = getMonthDays(lunarYear, month1);
            if (offset < days) {
                return new int[]{lunarYear, month1, offset + 1, 0};
            }
            offset -= days;
            if (month1 == leapMonth) {
                days = getLeapMonthDays(lunarYear);
                if (offset < days) {
                    return new int[]{lunarYear, month1, offset + 1, 1};
                }
                offset -= days;
            }
        }
        return new int[]{lunarYear, 12, offset + 1, 0};
    }

    /** Gregorian date {year, month 0-based, day} of a lunar date; leap selects the leap month. */
    public static int[] lunarToSolar(int lunarYear, int lunarMonth, int lunarDay, boolean leap) {
        long offset = lunarDay - 1;
        for (int year = FIRST_YEAR; year < lunarYear; year++) {
            offset += getYearDays(year);
        }
        int leapMonth = getLeapMonth(lunarYear);
        for (int month1 = 1; month1 < lunarMonth; month1++) {
            offset += getMonthDays(lunarYear, month1);
            if (month1 == leapMonth) {
                offset += getLeapMonthDays(lunarYear);
            }
        }
        if (leap && lunarMonth == leapMonth) {
            offset += getMonthDays(lunarYear, lunarMonth);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(FIRST_YEAR, 1, 10);
        calendar.add(Calendar.DAY_OF_MONTH, (int) offset);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * Month pillar index. The month changes at each 节 (立春 starts the 寅 month), so
     * (index + 10) % 12 + 1 is the solar month number, 1 for 寅.
     */
    public static int getMonthGanZhiIndex(int year, int month, int day) {
        int index = (year - 1900) * 12 + month + 12;
        if (day >= SolarTermUtils.getTermDay(year, month * 2)) {
            index++;
        }
        return index % 60;
    }

    /** Day pillar index; 1970-01-01 was 辛巳 (17). */
    public static int getDayGanZhiIndex(int year, int month, int day) {
        return (int) Math.floorMod(toEpochDay(year, month, day) + 17, 60L);
    }

    /** Hour pillar index for the hour 0..23 of the day with pillar dayIndex (五鼠遁). */
    public static int getHourGanZhiIndex(int dayIndex, int hour) {
        return dayIndex % 5 * 12 + (hour + 1) / 2 % 12;
    }

    /** The earthly branch of a sexagenary index. */
    public static String getGanZhi(int index) {
        return DZ[(index % 12 + 12) % 12];
    }

    /** Two-character stem-branch name of a sexagenary index, e.g. 0 gives 甲子. */
    public static String formatIndex(int index) {
        return TG[(index % 10 + 10) % 10] + DZ[(index % 12 + 12) % 12];
    }

    /**
     * Always four characters, month then day: 正月初一, 冬月十五, 腊月三十; a leap month is 闰 and
     * its name, e.g. 闰四初一, so that the first two characters stay the month.
     */
    public static String formatLunarDate(int[] lunar) {
        char month = MONTH_NAMES.charAt(lunar[1] - 1);
        String monthText = lunar[3] == 1 ? "闰" + month : month + "月";
        int day = lunar[2];
        String dayText = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十"
                : DAY_TENS[day / 10] + DAY_UNITS.charAt((day - 1) % 10);
        return monthText + dayText;
    }
}
