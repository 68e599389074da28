/*
 * Plain JUnit checks of LunarCalendar and SolarTermUtils against known dates. solarToLunar takes a
 * zero-based Gregorian month and returns {lunar year, lunar month, day, leap flag}, with one-based
 * lunar months. Other tests cover the ends of the covered range, leap months, Chinese date names,
 * the day, month and hour pillars, and solar terms.
 */
package app.date.lunar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class LunarCalendarTest {
    /**
     * A calendar at local midnight of the given day; month0 is zero-based as in Calendar.
     */
    private static Calendar day(int year, int month0, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month0, day);
        return calendar;
    }

    @Test
    public void newYearSplitsTheLunarYear() {
        // Chinese New Year 2024 fell on 2024-02-10; the day before is the 30th of the 12th month.
        assertArrayEquals(new int[]{2024, 1, 1, 0}, LunarCalendar.solarToLunar(2024, 1, 10));
        assertArrayEquals(new int[]{2023, 12, 30, 0}, LunarCalendar.solarToLunar(2024, 1, 9));
        // a Gregorian new year before the lunar one stays in the old lunar year
        assertArrayEquals(new int[]{2023, 11, 20, 0}, LunarCalendar.solarToLunar(2024, 0, 1));
        assertEquals(30, LunarCalendar.getMonthDays(2023, 12));
        // 2024 - 1900 + 36 = 160, which is 40 after two cycles of 60, and 40 is 甲辰 (stem 40 % 10 =
        // 0, branch 40 % 12 = 4).
        assertEquals("甲辰", LunarCalendar.formatIndex(2024 - 1900 + 36));
        // (2024 - 4) % 12 = 4, the fifth animal, 龙.
        assertEquals("龙", LunarCalendar.SHENGXIAO[(2024 - 4) % 12]);
        // the ends of the covered range
        assertArrayEquals(new int[]{1899, 12, 30, 0}, LunarCalendar.solarToLunar(1900, 0, 30));
        assertArrayEquals(new int[]{1900, 1, 1, 0}, LunarCalendar.solarToLunar(1900, 0, 31));
        assertEquals(2100, LunarCalendar.solarToLunar(2100, 11, 31)[0]);
    }

    @Test
    public void leapMonthFollowsItsMonth() {
        // 2023 had a leap second month from 2023-03-22 to 2023-04-19
        assertEquals(2, LunarCalendar.getLeapMonth(2023));
        // Month index 2 means March: 22 March 2023 opens the leap second month, so the flag is 1.
        assertArrayEquals(new int[]{2023, 2, 1, 1}, LunarCalendar.solarToLunar(2023, 2, 22));
        // 20 April 2023 is the first day of the ordinary third month.
        assertArrayEquals(new int[]{2023, 3, 1, 0}, LunarCalendar.solarToLunar(2023, 3, 20));
        assertEquals("闰二初一", LunarCalendar.formatLunarDate(new int[]{2023, 2, 1, 1}));
        // lunarToSolar returns {year, zero-based month, day}; the leap flag chooses between 22
        // March and 20 February for the first day of the second month.
        assertArrayEquals(new int[]{2023, 2, 22}, LunarCalendar.lunarToSolar(2023, 2, 1, true));
        assertArrayEquals(new int[]{2023, 1, 20}, LunarCalendar.lunarToSolar(2023, 2, 1, false));
        assertArrayEquals(new int[]{2024, 1, 10}, LunarCalendar.lunarToSolar(2024, 1, 1, false));
        // the leap eleventh month of 2033 (month without a principal term)
        assertEquals(11, LunarCalendar.getLeapMonth(2033));
        assertEquals(0, LunarCalendar.getLeapMonth(2024));
    }

    @Test
    public void lunarDateNames() {
        // Days 1 to 10 take 初, 11 to 19 take 十, 21 to 29 take 廿, and the round days are 二十 and 三十;
        // months 11 and 12 are named 冬月 and 腊月.
        assertEquals("正月十一", LunarCalendar.formatLunarDate(new int[]{2024, 1, 11, 0}));
        assertEquals("八月初十", LunarCalendar.formatLunarDate(new int[]{2024, 8, 10, 0}));
        assertEquals("冬月二十", LunarCalendar.formatLunarDate(new int[]{2024, 11, 20, 0}));
        assertEquals("五月廿一", LunarCalendar.formatLunarDate(new int[]{2024, 5, 21, 0}));
        assertEquals("腊月三十", LunarCalendar.formatLunarDate(new int[]{2023, 12, 30, 0}));
    }

    @Test
    public void ganZhiOfDayMonthAndHour() {
        assertEquals("戊午", LunarCalendar.formatIndex(LunarCalendar.getDayGanZhiIndex(2000, 0, 1)));
        assertEquals("甲辰", LunarCalendar.formatIndex(LunarCalendar.getDayGanZhiIndex(2024, 1, 10)));
        // the month pillar changes at 立春 (2024-02-04), not at the lunar new year
        assertEquals("乙丑", LunarCalendar.formatIndex(LunarCalendar.getMonthGanZhiIndex(2024, 1, 3)));
        assertEquals("丙寅", LunarCalendar.formatIndex(LunarCalendar.getMonthGanZhiIndex(2024, 1, 4)));
        assertEquals("寅", LunarCalendar.getGanZhi(LunarCalendar.getMonthGanZhiIndex(2024, 1, 4)));
        // 五鼠遁: a 戊 day starts with 壬子; hour 23 is already 子, hour 12 is 午
        assertEquals("壬子", LunarCalendar.formatIndex(LunarCalendar.getHourGanZhiIndex(54, 23)));
        assertEquals("戊午", LunarCalendar.formatIndex(LunarCalendar.getHourGanZhiIndex(54, 12)));
    }

    @Test
    public void solarTermsOnTheirDays() {
        // Only the term's own day returns its name; the following day gives an empty string.
        assertEquals("立春", SolarTermUtils.getSolarTerm(day(2024, 1, 4)));
        assertEquals("", SolarTermUtils.getSolarTerm(day(2024, 1, 5)));
        assertEquals("清明", SolarTermUtils.getSolarTerm(day(2024, 3, 4)));
        assertEquals("冬至", SolarTermUtils.getSolarTerm(day(2024, 11, 21)));
        // The first term of 1900 is found, and 立春 of 2025 falls on 3 February, a day earlier than
        // in 2024.
        assertEquals("小寒", SolarTermUtils.getSolarTerm(day(1900, 0, 6)));
        assertEquals("立春", SolarTermUtils.getSolarTerm(day(2025, 1, 3)));
        // For 10 February 2024 the info array equals what solarToLunar gives for that day.
        assertArrayEquals(new int[]{2024, 1, 1, 0}, SolarTermUtils.getSolarTermInfo(day(2024, 1, 10)));
    }
}
