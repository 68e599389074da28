/*
 * Gson-mapped response that holds a list of per-city weather summaries under the JSON key weather.
 * Each entry carries an area name, a high and low temperature, a weather code and a weather text,
 * all read and written through plain accessors.
 */
package com.dorromex.weather.module.weather.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherCityListBean extends BaseBean {

    /**
     * The list stays null when the weather key is missing, so callers must check it before
     * iterating.
     */
    @SerializedName("weather")
    public List<WeatherCityBean> weatherCityBean;

    public List<WeatherCityBean> getWeatherCityBean() {
        return weatherCityBean;
    }

    public void setWeatherCityBean(List<WeatherCityBean> weatherCityBean) {
        this.weatherCityBean = weatherCityBean;
    }


    /**
     * This class is not static, so each instance holds a reference to an enclosing
     * WeatherCityListBean. Code outside must create it as outer.new WeatherCityBean().
     */
    public class WeatherCityBean extends BaseBean{
        @SerializedName("area_full_name")
        public String areaFullName;
        /**
         * Missing temperature keys leave 0.0f, which reads the same as a real zero degrees.
         */
        @SerializedName("temp_high")
        public float tempHigh;
        @SerializedName("temp_low")
        public float tempLow;
        @SerializedName("weather_code")
        public int weatherCode;
        @SerializedName("weather_text")
        public String weatherText;

        public String getAreaFullName() {
            return areaFullName;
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

        public void setAreaFullName(String areaFullName) {
            this.areaFullName = areaFullName;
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
    }
}
