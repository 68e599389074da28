/*
 * Plain JUnit checks of the almanac tables and the festival helpers against known values. They
 * cover clash and sha text by day branch, an hour-fate row, the star mansion names at both ends,
 * and lunar, seasonal and week-based festivals on given days.
 */
package app.date.lunar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

import app.wnl.core.date.util.LunarFestivalUtils;

public class AlmanacTablesTest {
    private static Calendar day(int year, int month0, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month0, day);
        return calendar;
    }

    @Test
    public void clashShaAndHourFates() {
        // Branch 0 clashes with 马; with the flag set, the clashing pillar 庚午 is appended in
        // brackets.
        assertEquals("冲马(庚午)", AlmanacTables.getChongDesc(0, true));
        assertEquals("冲鼠", AlmanacTables.getChongDesc(6, false));
        // The sha direction follows the day branch: 8, 9, 10 and 11 give south, east, north and
        // west.
        assertEquals("煞南", AlmanacTables.getShaDesc(8));
        assertEquals("煞东", AlmanacTables.getShaDesc(9));
        assertEquals("煞北", AlmanacTables.getShaDesc(10));
        assertEquals("煞西", AlmanacTables.getShaDesc(11));
        // a 子 day has its 黄道 hours at 子 丑 卯 午 申 酉; 甲子 is read at index 4 * 6 + 3
        assertEquals("吉吉凶吉凶凶吉凶吉吉凶凶", AlmanacTables.HOUR_EVIL_A[27]);
        assertEquals("东方角木蛟", AlmanacTables.XING_XIU[0]);
        assertEquals("南方轸水蚓", AlmanacTables.XING_XIU[27]);
    }

    @Test
    public void festivalsOfTheLunarAndSolarYear() {
        assertEquals("春节", LunarFestivalUtils.getLunarFestival(day(2024, 1, 10)));
        assertEquals("龙抬头", LunarFestivalUtils.getLunarFestival(day(2023, 1, 21)));
        // the second day of the leap second month is no festival
        assertEquals("", LunarFestivalUtils.getLunarFestival(day(2023, 2, 23)));
        // day() has zero-based months, so day(2024, 3, 3) is 3 April 2024.
        assertEquals("寒食节", LunarFestivalUtils.getOtherFestival(day(2024, 3, 3)));
        assertEquals("初伏", LunarFestivalUtils.getOtherFestival(day(2024, 6, 15)));
        assertEquals("中伏", LunarFestivalUtils.getOtherFestival(day(2024, 6, 25)));
        assertEquals("末伏", LunarFestivalUtils.getOtherFestival(day(2024, 7, 14)));
        assertEquals("", LunarFestivalUtils.getOtherFestival(day(2024, 7, 4)));
        // The same call with 4 and 2 is true for 12 May 2024 and false for 5 May 2024.
        assertTrue(WeekUtils.isNthWeekOfMonth(day(2024, 4, 12), 4, 2));
        assertFalse(WeekUtils.isNthWeekOfMonth(day(2024, 4, 5), 4, 2));
    }
}
