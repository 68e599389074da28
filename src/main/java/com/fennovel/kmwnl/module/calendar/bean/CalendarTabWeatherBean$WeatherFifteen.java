package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

public class CalendarTabWeatherBean$WeatherFifteen extends BaseBean{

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


    public String getMonthDate() {
        return monthDate;
    }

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
}
