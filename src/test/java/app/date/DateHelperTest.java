/*
 * Checks DateHelper's weekday name and date text with zero-based months: setDate(2024, 1, 12) is
 * Monday 12 February 2024, printed with a zero-padded month and day.
 */
package app.date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateHelperTest {
    @Test
    public void weekdayAndDateText() {
        DateHelper helper = new DateHelper();
        helper.setDate(2024, 1, 12);
        assertEquals("星期一", helper.getWeekdayName());
        assertEquals("2024年02月12日", helper.formatDate());
        helper.setDate(2024, 1, 11);
        assertEquals("星期日", helper.getWeekdayName());
    }
}
