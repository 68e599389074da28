/*
 * Robolectric tests of AlmanacRepository on a freshly built calendar database. They cover daily
 * taboo and almanac rows over two years and the explanations of every term these rows use. Also
 * covered are lunar date text, festivals from the table and from computation, and the hour-by-hour
 * 宜/忌 rows. Singletons are reset before each test so that getInstance opens a new database.
 */
package app.almanac.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennovel.kmwnl.core.db.CalendarDatabase;
import com.fennovel.kmwnl.core.db.CalendarDatabase_Impl;
import com.fennovel.kmwnl.core.db.mdoel.DBFestivalModel;
import com.fennovel.kmwnl.core.db.mdoel.DBHourYiJiModel;
import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAlmanacModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.date.lunar.AlmanacTables;
import app.date.lunar.LunarCalendar;
import app.db.dao.HourYiJiDaoImpl;

@RunWith(RobolectricTestRunner.class)
public class AlmanacRepositoryTest {
    private AlmanacRepository repository;

    /** A fresh database per test: the app's data directory is new for every test. */
    @Before
    public void openDatabase() {
        // Clearing both singletons makes getInstance build a new repository and database instead
        // of reusing one from an earlier test.
        AlmanacRepository.instance = null;
        CalendarDatabase.instance = null;
        repository = AlmanacRepository.getInstance();
    }

    /**
     * Builds a local calendar at 12:00 of the given day after clear() has wiped all fields; month0
     * is zero-based, so day(2024, 1, 10) is 10 February 2024.
     */
    static Calendar day(int year, int month0, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month0, day, 12, 0);
        return calendar;
    }

    /**
     * Maps keys to the titles of their modern explanations; comparing the result with the keys
     * checks both that each is explained and that the order is kept.
     */
    private List<String> explained(String... keys) {
        List<String> titles = new ArrayList<>();
        repository.getModernExplains(keys).forEach(item -> titles.add(item.title));
        return titles;
    }

    @Test
    public void everyDayHasItsTabooGodsAndExplainedTerms() {
        // two years take every month officer with every day 干支, negative jx keys included
        Calendar calendar = day(2023, 11, 20);
        // 760 consecutive days from 20 December 2023, a little over two years.
        for (int i = 0; i < 760; i++, calendar.add(Calendar.DAY_OF_MONTH, 1)) {
            DBTabooModel taboo = repository.getTaboo(calendar);
            ApiAlmanacModel almanac = repository.getAlmanac(calendar);
            assertNotNull(calendar.getTime().toString(), taboo);
            assertNotNull(almanac.getDivine());
            // the 宜/忌 follow the day officer that the card shows (建除)
            String officer = almanac.getJc12Shen();
            // The explanation of the day officer must contain the first word of the day's taboo
            // list, which ties the 宜/忌 to 建除.
            assertTrue(repository.getModernExplain(officer).get(0).description.contains(taboo.getTaboo().split(" ")[0]));
            // The full term check runs only on the first 60 days, one whole cycle of day pillars.
            if (i < 60) {
                String[] terms = {almanac.getChongSha(), almanac.getZhiShen(), almanac.getWuXing(), almanac.getTaiShen(),
                        officer, almanac.getXingXiu()};
                assertEquals(List.of(terms), explained(terms));
                for (String list : new String[]{taboo.getAppropriate(), taboo.getTaboo(), almanac.getPengZu(),
                        almanac.getDivine().getJsyq() + " " + almanac.getDivine().getXsyj()}) {
                    // trim plus a split on one or more spaces drops empty words, so each real word
                    // must come back with an explanation, in the same order.
                    String[] words = list.trim().split(" +");
                    assertEquals(List.of(words), explained(words));
                }
            }
        }
    }

    @Test
    public void edgeKeysAndMissingValues() {
        // A null calendar gives null and null date text gives an empty string; an empty key and 嫁娶
        // have no explanation, so explained keeps only 结婚 of the three keys.
        assertNull(repository.getAllCalendar(null));
        assertEquals("", repository.getLunarDateText(null));
        assertTrue(repository.getModernExplain("").isEmpty());
        assertTrue(repository.getModernExplain("嫁娶").isEmpty());
        assertEquals(List.of("结婚"), explained("", "嫁娶", "结婚"));
        // 10 February 2024 is the first day of the lunar year 甲辰.
        assertEquals("正月初一", repository.getLunarDate(day(2024, 1, 10)).getLunarDate());
        assertEquals("甲辰", repository.getLunarDate(day(2024, 1, 10)).getLunarYear());
        // a leap month: the card splits 闰二|十五, the query screen reads 闰二月十五
        assertEquals("闰二十五", repository.getLunarDate(day(2023, 3, 5)).getLunarDate());
        assertEquals("闰二月十五", repository.getLunarDateText(day(2023, 3, 5)));
        // a day before 1970 has a negative epoch day, and its 干支 is still one of the 60
        assertNotNull(repository.getAllCalendar(day(1960, 0, 1)).getTaboo());
        // 彭祖百忌 of a 亥 day: 不嫁娶, so 结婚 is 忌 that day whatever the officer says
        Calendar haiDay = day(2024, 0, 1);
        // Walks forward from 1 January 2024 until the day's branch, index mod 12, is 11, which is
        // 亥.
        while (LunarCalendar.getDayGanZhiIndex(haiDay.get(Calendar.YEAR), haiDay.get(Calendar.MONTH), haiDay.get(Calendar.DAY_OF_MONTH)) % 12 != 11) {
            haiDay.add(Calendar.DAY_OF_MONTH, 1);
        }
        DBTabooModel taboo = repository.getTaboo(haiDay);
        assertFalse(taboo.getAppropriate().contains("结婚"));
        assertTrue(taboo.getTaboo().contains("结婚"));
    }

    @Test
    public void festivalsFromTheTableAndComputed() {
        // day(2024, 9, 1) is 1 October 2024.
        assertEquals(List.of("国庆节"), names(repository.getFestivalList(day(2024, 9, 1))));
        // 三月初三 is a lunar row
        assertEquals(List.of("上巳节"), names(repository.getFestivalList(day(2024, 3, 11))));
        // 春节 comes from LunarFestivalUtils, not from the table, so it is not listed twice
        assertEquals(List.of(), names(repository.getFestivalList(day(2024, 1, 10))));
        // 9 February 2024, the day before the lunar new year, gives 除夕夜.
        assertEquals(List.of("除夕夜"), names(repository.getFestivalList(day(2024, 1, 9))));
        // 12 May 2024 carries two festivals, in the order returned.
        assertEquals(List.of("护士节", "母亲节"), names(repository.getFestivalList(day(2024, 4, 12))));
        // 感恩节 is the fourth Thursday of November from 1941 on
        assertEquals(List.of("感恩节"), names(repository.getFestivalList(day(2024, 10, 28))));
        // 28 November 2024 and 27 November 1930 are both fourth Thursdays, but the 1930 date is
        // before 1941 and gives nothing.
        assertEquals(List.of(), names(repository.getFestivalList(day(1930, 10, 27))));
    }

    private static List<String> names(List<DBFestivalModel> festivals) {
        List<String> names = new ArrayList<>();
        festivals.forEach(festival -> names.add(festival.getName()));
        return names;
    }

    @Test
    public void hourRowsFollowTheHourFates() {
        // The DAO reads the repository's own database, cast to its generated implementation class.
        HourYiJiDaoImpl dao = new HourYiJiDaoImpl((CalendarDatabase_Impl) repository.database);
        for (int day = 0; day < 60; day++) {
            // For each of the 60 day pillars the expected fates come from HOUR_EVIL_A at (day + 4)
            // % 10 * 6 + (day + 6) % 12 / 2; day 0 gives 4 * 6 + 6 / 2 = 27, the 甲子 row checked in
            // AlmanacTablesTest.
            String fates = AlmanacTables.HOUR_EVIL_A[(day + 4) % 10 * 6 + (day + 6) % 12 / 2];
            for (int hour = 0; hour < 12; hour++) {
                DBHourYiJiModel row = dao.findByIds(hour, day);
                // A 吉 hour must have 宜 entries and an empty 忌; any other hour must have an empty 宜
                // and some 忌.
                assertEquals(fates.charAt(hour) == '吉', !row.getYi().isEmpty());
                assertEquals(fates.charAt(hour) == '吉', row.getJi().isEmpty());
            }
        }
        // Hour index 12 is past the twelve hours, so no row is found.
        assertNull(dao.findByIds(12, 0));
    }
}
