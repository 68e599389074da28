/*
 * Gson model for a calendar tab payload. The top level holds a list of Constellation entries, a
 * list of CalendarWeatherFifteen daily forecasts and one WeatherRealTime snapshot. Each is mapped
 * from a snake_case JSON key by @SerializedName. The nested classes are static, so Gson can build
 * them without an outer instance. Fields are public and also reachable through getters and setters
 * that neither validate nor copy. A missing key leaves an object field null and a numeric field 0.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalendarTabBean extends BaseBean{

    /**
     * The JSON key constellation differs from the Java field name. Renaming the field keeps
     * parsing intact, but changing the annotation string stops the list from being filled.
     */
    @SerializedName("constellation")
    public List<Constellation> constellationList;

    /**
     * The list keeps the order of the JSON array, so the first element is whatever day the payload
     * lists first.
     */
    @SerializedName("weather_list")
    public List<CalendarWeatherFifteen> weatherFifteen;


    /**
     * A single object rather than a list; it stays null when the payload has no weather_real_time
     * key.
     */
    @SerializedName("weather_real_time")
    public WeatherRealTime weatherRealTime;

    //星相
    public static class Constellation extends BaseBean{
        //结束日期
        @SerializedName("date_end")
        public String dateEnd;
        //开始日期
        @SerializedName("date_start")
        public String dateStart;
        //描述
        @SerializedName("desc")
        public String desc;
        //星座名
        @SerializedName("name")
        public String name;
        //星级
        @SerializedName("star")
        public int star;

        /**
         * The dates are returned as the raw strings from JSON; nothing here parses or checks that
         * dateStart comes before dateEnd.
         */
        public String getDateEnd() {
            return dateEnd;
        }

        public String getDateStart() {
            return dateStart;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        /**
         * The star value is the int read from the star key, and it is 0 when that key is absent.
         */
        public int getStar() {
            return star;
        }

        public void setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
        }

        public void setDateStart(String dateStart) {
            this.dateStart = dateStart;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStar(int star) {
            this.star = star;
        }
    }


    /**
     * Current-conditions block. The temperatures are float, so a JSON value such as 23.5 keeps its
     * fraction, while aqi and weatherCode are whole-number int fields.
     */
    public static class WeatherRealTime extends BaseBean{

        //空气质量
        @SerializedName("aqi")
        public int aqi;
        //白天气温
        @SerializedName("temp_day")
        public float tempDay;
        //夜间气温
        @SerializedName("temp_night")
        public float tempNight;
        //当前气温
        @SerializedName("temperature")
        public float temperature;
        //天气类型
        @SerializedName("weather_code")
        public int weatherCode;
        //天气描述
        @SerializedName("weather_text")
        public String weatherText;

        public int getAqi() {
            return aqi;
        }

        public float getTempDay() {
            return tempDay;
        }

        public float getTempNight() {
            return tempNight;
        }

        /**
         * Returns the current temperature, which is separate from the day and night values above.
         * All three are 0.0 when their keys are missing.
         */
        public float getTemperature() {
            return temperature;
        }

        public int getWeatherCode() {
            return weatherCode;
        }

        public String getWeatherText() {
            return weatherText;
        }

        /**
         * The setters only overwrite fields and enforce no range; a negative aqi is stored as
         * given.
         */
        public void setAqi(int aqi) {
            this.aqi = aqi;
        }
        public void setTempDay(float tempDay) {
            this.tempDay = tempDay;
        }

        public void setTempNight(float tempNight) {
            this.tempNight = tempNight;
        }

        public void setTemperature(float temperature) {
            this.temperature = temperature;
        }

        public void setWeatherCode(int weatherCode) {
            this.weatherCode = weatherCode;
        }

        public void setWeatherText(String weatherText) {
            this.weatherText = weatherText;
        }
    }


    //15天气温
    public static class CalendarWeatherFifteen extends BaseBean{

        //日期
        @SerializedName("month_date")
        public String monthDate;

        //最高气温
        @SerializedName("temp_high")
        public float tempHigh;

        //最低气温
        @SerializedName("temp_low")
        public float tempLow;

        //天气类型
        @SerializedName("weather_code")
        public int weatherCode;

        //天气描述
        @SerializedName("weather_text")
        public String weatherText;

        //星期
        @SerializedName("week_date")
        public String weekDate;

        //年
        @SerializedName("year_date")
        public String yearDate;


        /**
         * The date of each forecast day arrives as three separate strings, monthDate, weekDate and
         * yearDate, not as one date value. Any date arithmetic must parse and combine them first.
         */
        public String getMonthDate() {
            return monthDate;
        }

        /**
         * The high and low are independent floats, and nothing here enforces tempHigh >= tempLow.
         */
        public float getTempHigh() {
            return tempHigh;
        }

        public float getTempLow() {
            return tempLow;
        }

        public int getWeatherCode() {
            return weatherCode;
        }

        public String getWeatherText() {
            return weatherText;
        }

        public String getWeekDate() {
            return weekDate;
        }

        public String getYearDate() {
            return yearDate;
        }

        public void setMonthDate(String monthDate) {
            this.monthDate = monthDate;
        }

        public void setTempHigh(float tempHigh) {
            this.tempHigh = tempHigh;
        }

        public void setTempLow(float tempLow) {
            this.tempLow = tempLow;
        }

        public void setWeatherCode(int weatherCode) {
            this.weatherCode = weatherCode;
        }

        public void setWeatherText(String weatherText) {
            this.weatherText = weatherText;
        }

        public void setWeekDate(String weekDate) {
            this.weekDate = weekDate;
        }

        public void setYearDate(String yearDate) {
            this.yearDate = yearDate;
        }
    }


    /**
     * Top-level getters return the same list instances Gson built, so a caller that changes a
     * returned list also changes this bean.
     */
    public List<Constellation> getConstellationList() {
        return constellationList;
    }

    public List<CalendarWeatherFifteen> getWeatherFifteen() {
        return weatherFifteen;
    }

    public WeatherRealTime getWeatherRealTime() {
        return weatherRealTime;
    }

    public void setConstellationList(List<Constellation> constellationList) {
        this.constellationList = constellationList;
    }

    public void setWeatherFifteen(List<CalendarWeatherFifteen> weatherFifteen) {
        this.weatherFifteen = weatherFifteen;
    }

    public void setWeatherRealTime(WeatherRealTime weatherRealTime) {
        this.weatherRealTime = weatherRealTime;
    }
}
