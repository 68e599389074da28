/*
 * Gson model for a response that holds a "weather" object and a "rain" object, each read into a
 * nested class through its @SerializedName key. The outer class only holds the two parts: Weather
 * carries scalar readings, and RainInfo carries a text and a list of rainfall values. Getters and
 * setters read and write the public fields directly, so callers may use either. A key missing from
 * the JSON leaves its field at the Java default, which is null for objects, strings and lists and
 * 0 for the int and float fields.
 */
package com.dorromex.weather.module.weather.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherRainBean extends BaseBean {

    /**
     * Filled from the JSON key "weather". It stays null when the key is absent, so callers must
     * check it before reading nested values.
     */
    @SerializedName("weather")
    public Weather weather;

    /**
     * Filled from the JSON key "rain", not from a key matching the field name.
     */
    @SerializedName("rain")
    public RainInfo rainInfo;

    public RainInfo getRainInfo() {
        return rainInfo;
    }

    public Weather getWeather() {
        return weather;
    }

    public void setRainInfo(RainInfo rainInfo) {
        this.rainInfo = rainInfo;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    /**
     * Inner (non-static) class holding the readings under "weather". Numeric readings are
     * primitives, so a missing key and a reported 0 look the same to callers.
     */
    public class Weather extends BaseBean {

        @SerializedName("weather_code")
        public int weatherCode;

        @SerializedName("weather_text")
        public String weatherText;

        @SerializedName("temperature")
        public float temperature;

        /**
         * Kept as a String, unlike temperature and humidity, so whatever text the server sends is
         * passed through unparsed.
         */
        @SerializedName("somatosensory")
        public String somatosensory;

        @SerializedName("wind_direction")
        public String windDirection;

        @SerializedName("wind_speed")
        public String windSpeed;

        @SerializedName("humidity")
        public float humidity;

        @SerializedName("visibility")
        public float visibility;

        @SerializedName("air_pressure")
        public float airPressure;

        @SerializedName("ultraviolet")
        public String ultraviolet;

        public float getAirPressure() {
            return airPressure;
        }

        public float getHumidity() {
            return humidity;
        }

        public String getSomatosensory() {
            return somatosensory;
        }

        public float getTemperature() {
            return temperature;
        }

        public String getUltraviolet() {
            return ultraviolet;
        }

        public float getVisibility() {
            return visibility;
        }

        public int getWeatherCode() {
            return weatherCode;
        }

        public String getWeatherText() {
            return weatherText;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setAirPressure(float airPressure) {
            this.airPressure = airPressure;
        }

        public void setHumidity(float humidity) {
            this.humidity = humidity;
        }

        public void setSomatosensory(String somatosensory) {
            this.somatosensory = somatosensory;
        }

        public void setTemperature(float temperature) {
            this.temperature = temperature;
        }

        public void setUltraviolet(String ultraviolet) {
            this.ultraviolet = ultraviolet;
        }

        public void setVisibility(float visibility) {
            this.visibility = visibility;
        }

        public void setWeatherCode(int weatherCode) {
            this.weatherCode = weatherCode;
        }

        public void setWeatherText(String weatherText) {
            this.weatherText = weatherText;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }
    }

    /**
     * Holds the "des" text and the "rain_fall" series.
     */
    public class RainInfo extends BaseBean {

        @SerializedName("des")
        public String des;

        /**
         * Gson fills this list in JSON array order. It is null, not empty, when the key is absent.
         */
        @SerializedName("rain_fall")
        public List<Float> rainFall;

        public String getDes() {
            return des;
        }

        public List<Float> getRainFall() {
            return rainFall;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setRainFall(List<Float> rainFall) {
            this.rainFall = rainFall;
        }
    }

}
