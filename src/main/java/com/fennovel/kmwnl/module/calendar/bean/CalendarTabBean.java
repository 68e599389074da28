package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import e.m.a.d0.c_2;

import java.util.List;

public class CalendarTabBean extends BaseBean{

    @c_2("constellation")
    public List<Constellation> constellationList;

    @c_2("weather_list")
    public List<CalendarWeatherFifteen> weatherFifteen;


    @c_2("weather_real_time")
    public WeatherRealTime weatherRealTime;

    //星相
    public static class Constellation extends BaseBean{
        //结束日期
        @c_2("date_end")
        public String dateEnd;
        //开始日期
        @c_2("date_start")
        public String dateStart;
        //描述
        @c_2("desc")
        public String desc;
        //星座名
        @c_2("name")
        public String name;
        //星级
        @c_2("star")
        public int star;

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


    public static class WeatherRealTime extends BaseBean{

        //空气质量
        @c_2("aqi")
        public int aqi;
        //白天气温
        @c_2("temp_day")
        public float tempDay;
        //夜间气温
        @c_2("temp_night")
        public float tempNight;
        //当前气温
        @c_2("temperature")
        public float temperature;
        //天气类型
        @c_2("weather_code")
        public int weatherCode;
        //天气描述
        @c_2("weather_text")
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

        public float getTemperature() {
            return temperature;
        }

        public int getWeatherCode() {
            return weatherCode;
        }

        public String getWeatherText() {
            return weatherText;
        }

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
        @c_2("month_date")
        public String monthDate;

        //最高气温
        @c_2("temp_high")
        public float tempHigh;

        //最低气温
        @c_2("temp_low")
        public float tempLow;

        //天气类型
        @c_2("weather_code")
        public int weatherCode;

        //天气描述
        @c_2("weather_text")
        public String weatherText;

        //星期
        @c_2("week_date")
        public String weekDate;

        //年
        @c_2("year_date")
        public String yearDate;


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
