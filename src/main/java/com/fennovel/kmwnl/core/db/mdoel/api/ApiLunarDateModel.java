/*
 * Carries one day's lunar and calendar labels as display strings, together with two int indexes,
 * zodiacIndex and weekIndex. The strings and the indexes are set independently, so nothing keeps
 * zodiacIndex in step with zodiac or weekIndex in step with week. A caller that changes one of a
 * pair must set its partner as well. The strings default to null and both ints to 0.
 */
package com.fennovel.kmwnl.core.db.mdoel.api;

import com.fennovel.kmwnl.core.db.mdoel.DBBaseModel;

/**
 * A day's lunar date ("正月初一"), the 干支 of its year, month and day, zodiac, weekday and sign.
 */
public class ApiLunarDateModel extends DBBaseModel {
    /**
     * The full lunar date text. It is stored separately from lunarYear, lunarMonth and lunarDay,
     * and is not derived from them, so each of the four must be filled on its own.
     */
    private String lunarDate;
    private String lunarYear;
    private String zodiac;
    private String lunarMonth;
    private String lunarDay;
    private String week;
    private String constellation;
    /**
     * Neither index has a range check, and each defaults to 0 when never set, so an unset index
     * cannot be told apart from a real index 0.
     */
    private int zodiacIndex;
    private int weekIndex;

    public String getLunarDate() {
        return lunarDate;
    }

    public void setLunarDate(String lunarDate) {
        this.lunarDate = lunarDate;
    }

    public String getLunarYear() {
        return lunarYear;
    }

    public void setLunarYear(String lunarYear) {
        this.lunarYear = lunarYear;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getLunarMonth() {
        return lunarMonth;
    }

    public void setLunarMonth(String lunarMonth) {
        this.lunarMonth = lunarMonth;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getZodiacIndex() {
        return zodiacIndex;
    }

    public void setZodiacIndex(int zodiacIndex) {
        this.zodiacIndex = zodiacIndex;
    }

    public int getWeekIndex() {
        return weekIndex;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

}
