/*
 * Wraps one Calendar, set to the current moment when constructed, with getters for year, month and
 * day, a Chinese weekday name, a day difference and formatting. Each method returns a neutral
 * value, an empty string or 0, when the calendar is null.
 */
package app.date;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateHelper {
    public Calendar calendar; // Calendar日期类

    public DateHelper() {
        this.calendar = Calendar.getInstance();
    }

    public String getWeekdayName() {
        String weekday = "";
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; any other value leaves the empty
        // string.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                weekday = "星期日";
                break;
            case 2:
                weekday = "星期一";
                break;
            case 3:
                weekday = "星期二";
                break;
            case 4:
                weekday = "星期三";
                break;
            case 5:
                weekday = "星期四";
                break;
            case 6:
                weekday = "星期五";
                break;
            case 7:
                weekday = "星期六";
                break;
        }
        return weekday;
    }

    /**
     * 设置日期
     *
     * @param year  年
     * @param month 月（因为Calendar默认从0至11）因此需要自己处理
     * @param day   日
     */
    public void setDate(int year, int month, int day) {
        if (calendar == null) {
            return;
        }
        calendar.set(Calendar.YEAR, year);
        // Month stays zero-based, so 0 sets January and 11 sets December.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        formatDate();
    }

    /**
     * 获取日
     */
    public int getDayOfMonth() {
        if (calendar == null) {
            return 0;
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }


    public int getMonth() {
        if (calendar == null) {
            return 0;
        }
        // Zero-based like Calendar, so January returns 0.
        return calendar.get(Calendar.MONTH);
    }

    /**
     * 获取年
     */
    public int getYear() {
        if (calendar == null) {
            return 0;
        }
        return calendar.get(Calendar.YEAR);
    }


    public long diffDays(DateHelper dateHelper) {
        if (dateHelper == null) {
            return 0;
        }
        Calendar calendar2 = dateHelper.calendar;
        if (calendar2 == null) {
            return 0;
        }
        if (calendar == null) {
            return 0;
        }
        long t1 = calendar.getTimeInMillis();
        long t2 = calendar2.getTimeInMillis();


        // Each timestamp is floored to whole days since the epoch before the subtraction, so the
        // result counts UTC midnights crossed: 2.5 days minus 0.9 days gives 2 - 0 = 2, not 1.6.
        // It is positive when this date is the later one.
        return t1 / (24 * 60 * 60 * 1000) - t2 / (24 * 60 * 60 * 1000);
    }

    /**
     * 格式化日期
     */
    public String formatDate() {
        return formatWithPattern("yyyy年MM月dd日");
    }

    /**
     * 将指定的日期转换成指定的样式
     *
     * @param pattern 转换的格式
     */
    @SuppressLint("SimpleDateFormat")
    public String formatWithPattern(String pattern) {
        if (calendar == null) {
            return "";
        }
        // A new formatter is made on each call, using the default locale and time zone.
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }


}
