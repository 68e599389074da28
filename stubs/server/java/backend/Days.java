// Backend replacement (stubs/server): dates for its answers: weekdays, the lunar calendar (the app's
// app.date.lunar.LunarCalendar, on the test class path), the sexagenary day and the 建除 day officer.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import app.date.lunar.LunarCalendar;

final class Days {

    static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    static final String ZODIAC = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    static final String NUMBERS = "一二三四五六七八九十";
    static final String MONTHS = "正二三四五六七八九十冬腊";
    static final String WEEK = "一二三四五六日";
    /** Day of the month (approximate) of the 节 that starts each solar month, January first. */
    static final int[] TERM_DAYS = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7};

    static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    static LocalDateTime now() {
        return LocalDateTime.now(zone());
    }

    static LocalDateTime time(long millis) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), zone());
    }

    static long millis(LocalDateTime time) {
        return time.atZone(zone()).toInstant().toEpochMilli();
    }

    /** "周一" … "周日". */
    static String week(LocalDate date) {
        return "周" + WEEK.charAt(date.getDayOfWeek().getValue() - 1);
    }

    /** "今天", "明天", "昨天" near today, else the weekday. */
    static String weekOrDay(LocalDate date) {
        long offset = date.toEpochDay() - now().toLocalDate().toEpochDay();
        return offset == 0 ? "今天" : offset == 1 ? "明天" : offset == -1 ? "昨天" : week(date);
    }

    static String monthDay(LocalDate date) {
        return String.format("%02d/%02d", date.getMonthValue(), date.getDayOfMonth());
    }

    /** {cycle year 1..60, lunar month 1..12, leap 0/1, lunar day}, by the app's own lunar calendar. */
    static int[] lunar(LocalDate date) {
        int[] lunar = LunarCalendar.solarToLunar(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        return new int[]{Math.floorMod(lunar[0] - 4, 60) + 1, lunar[1], lunar[3], lunar[2]};
    }

    /** The solar date of a lunar month and day in the lunar year that begins in the given solar year. */
    static LocalDate fromLunar(int year, int month, int day) {
        int[] solar = LunarCalendar.lunarToSolar(year, month, day, false);
        return LocalDate.of(solar[0], solar[1] + 1, solar[2]);
    }

    /** "乙巳年". */
    static String lunarYear(LocalDate date) {
        int cycle = lunar(date)[0] - 1;
        return "" + STEMS.charAt(cycle % 10) + BRANCHES.charAt(cycle % 12) + "年";
    }

    static String zodiac(LocalDate date) {
        return String.valueOf(ZODIAC.charAt((lunar(date)[0] - 1) % 12));
    }

    /** "闰六月初八" / "腊月廿一". */
    static String lunarMonthDay(LocalDate date) {
        int[] lunar = lunar(date);
        int day = lunar[3];
        String dayText = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十"
                : "初十廿".charAt(day / 10) + String.valueOf(NUMBERS.charAt(day % 10 - 1));
        return (lunar[2] == 1 ? "闰" : "") + MONTHS.charAt(lunar[1] - 1) + "月" + dayText;
    }

    /** Index 0..59 of the day in the sexagenary cycle (1970-01-01 was 辛巳, index 17). */
    static int dayCycle(LocalDate date) {
        return (int) Math.floorMod(date.toEpochDay() + 17, 60L);
    }

    /** Branch 0..11 (子 = 0) of the solar month the date falls in, 寅 starting at 立春. */
    static int monthBranch(LocalDate date) {
        int month = date.getMonthValue();
        if (date.getDayOfMonth() < TERM_DAYS[month - 1]) month--;
        return Math.floorMod(month, 12);
    }

    /** The day's 建除 officer {name, yi, ji} from calendar.json (建 when the day branch equals the month branch). */
    static JsonObject officer(LocalDate date) {
        int index = Math.floorMod(dayCycle(date) % 12 - monthBranch(date), 12);
        return Backend.data("calendar").getAsJsonArray("officers").get(index).getAsJsonObject();
    }

    /** The current two-hour period, "午时". */
    static String hourName(LocalDateTime time) {
        return BRANCHES.charAt((time.getHour() + 1) / 2 % 12) + "时";
    }
}
