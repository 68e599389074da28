/*
 * Gson model of the fifteen-day weather response. The top-level list under "weather_fifteen" holds
 * FifteenWeather entries, and each entry groups almanac text, news channels, hourly rows, the
 * day's WeatherInfo and sunrise and sunset times. @SerializedName ties most fields to JSON keys
 * that differ from the field names. In the shown code HeaderFifteenViewHolder reads WeatherInfo
 * and Sun, and FifteenHour24ViewHolder hands the WeatherHour list to Hour24Adapter, which reads
 * each row through the HourModel interface.
 */
package com.dorromex.weather.module.fifteen.bean;

import com.google.gson.annotations.SerializedName;
import com.dorromex.baselib.base.bean.BaseBean;
import com.dorromex.weather.module.weather.adapter.Hour24Adapter;

import java.util.List;

/**
 * Keys missing from the JSON leave fields at their Java defaults: null for lists, nested objects
 * and strings, and 0 for numbers.
 */
public class FifteenWeatherBean extends BaseBean {
    /**
     * The key is fixed by the annotation, so renaming the field does not change deserialization.
     * If the JSON key differs from "weather_fifteen", the list stays null.
     */
    @SerializedName("weather_fifteen")
    public List<FifteenWeather> fifteenWeathers;

    public List<FifteenWeather> getFifteenWeathers() {
        return fifteenWeathers;
    }

    public void setFifteenWeathers(List<FifteenWeather> fifteenWeathers) {
        this.fifteenWeathers = fifteenWeathers;
    }

    /**
     * One entry of the list, which the view holders receive from
     * BaseWeatherModel.getFifteenWeatherBean. Each of its parts can be null on its own.
     * HeaderFifteenViewHolder checks weather and sun for null before it uses them.
     */
    public static class FifteenWeather extends BaseBean {
        @SerializedName("almanac_info")
        public AlmanacInfo almanacInfo;
        @SerializedName("news_info")
        public List<NewsInfo> newsInfoList;
        /**
         * FifteenHour24ViewHolder passes this list reference straight to Hour24Adapter.setData.
         */
        @SerializedName("weather_hours")
        public List<WeatherHour> weatherHours;
        /**
         * Day values for the header card. While this is null the header writes nothing.
         */
        @SerializedName("weather")
        public WeatherInfo weather;
        /**
         * While this is null the header shows "00:00" for both times.
         */
        @SerializedName("sun")
        public Sun sun;

        public AlmanacInfo getAlmanacInfo() {
            return almanacInfo;
        }

        public List<NewsInfo> getNewsInfoList() {
            return newsInfoList;
        }

        public Sun getSun() {
            return sun;
        }

        public WeatherInfo getWeather() {
            return weather;
        }

        public List<WeatherHour> getWeatherHours() {
            return weatherHours;
        }

        public void setAlmanacInfo(AlmanacInfo almanacInfo) {
            this.almanacInfo = almanacInfo;
        }

        public void setNewsInfoList(List<NewsInfo> newsInfoList) {
            this.newsInfoList = newsInfoList;
        }

        public void setSun(Sun sun) {
            this.sun = sun;
        }

        public void setWeather(WeatherInfo weather) {
            this.weather = weather;
        }

        public void setWeatherHours(List<WeatherHour> weatherHours) {
            this.weatherHours = weatherHours;
        }

        /**
         * Both times arrive as strings and are handed to SunRiseSetView without parsing, with
         * sunset first.
         */
        public static class Sun extends BaseBean {
            @SerializedName("sunset")
            public String sunSet;
            @SerializedName("sunrise")
            public String sunRise;

            public String getSunRise() {
                return sunRise;
            }

            public String getSunSet() {
                return sunSet;
            }

            public void setSunRise(String sunRise) {
                this.sunRise = sunRise;
            }

            public void setSunSet(String sunSet) {
                this.sunSet = sunSet;
            }
        }

        /**
         * A news channel given as an id and a title. A missing channel_id reads as 0.
         */
        public static class NewsInfo extends BaseBean {
            @SerializedName("channel_id")
            public int channelId;
            @SerializedName("channel_title")
            public String channelTitle;

            public int getChannelId() {
                return channelId;
            }

            public String getChannelTitle() {
                return channelTitle;
            }

            public void setChannelId(int channelId) {
                this.channelId = channelId;
            }

            public void setChannelTitle(String channelTitle) {
                this.channelTitle = channelTitle;
            }
        }

        /**
         * Hourly row that Hour24Adapter reads through HourModel. Each getHourModel method returns
         * the same field as the matching plain getter, so both paths always agree.
         */
        public static class WeatherHour extends BaseBean implements Hour24Adapter.HourModel {
            @SerializedName("hour_text")
            public String hourText;
            /**
             * Degrees as a float. A missing key gives 0, which cannot be told apart from a
             * reported zero.
             */
            @SerializedName("temperature")
            public float temperature;
            /**
             * This value reaches Hour24Adapter through getHourModelType. This class gives the
             * number no meaning of its own.
             */
            @SerializedName("type")
            public int type;
            /**
             * Numeric code that Hour24Adapter reads through getHourModelWeatherCode.
             */
            @SerializedName("weather_code")
            public int weatherCode;
            @SerializedName("weather_text")
            public String weatherText;
            @SerializedName("wind_direction")
            public String windDirection;
            /**
             * Wind speed is kept as text, so this model performs no unit conversion.
             */
            @SerializedName("wind_speed")
            public String windSpeed;

            public String getHourText() {
                return hourText;
            }

            public float getTemperature() {
                return temperature;
            }

            public int getType() {
                return type;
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

            public void setHourText(String hourText) {
                this.hourText = hourText;
            }

            public void setTemperature(float temperature) {
                this.temperature = temperature;
            }

            public void setType(int type) {
                this.type = type;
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

            /**
             * Because these methods implement the interface, Hour24Adapter can accept any
             * HourModel, including this bean.
             */
            @Override
            public String getHourModelHourText() {
                return hourText;
            }

            @Override
            public float getHourModelTemperature() {
                return temperature;
            }

            @Override
            public int getHourModelType() {
                return type;
            }

            @Override
            public int getHourModelWeatherCode() {
                return weatherCode;
            }

            @Override
            public String getHourModelWeatherText() {
                return weatherText;
            }

            @Override
            public String getHourModelWindDirection() {
                return windDirection;
            }

            @Override
            public String getHourModelWindSpeed() {
                return windSpeed;
            }
        }

        /**
         * Day-level values for the header card. The header converts most of the numeric ones
         * before display.
         */
        public static class WeatherInfo extends BaseBean {
            /**
             * Both temperatures are floats, and the header truncates them to int, so 3.7 shows as
             * 3.
             */
            @SerializedName("temp_low")
            public float tempLow;
            @SerializedName("temp_high")
            public float tempHigh;
            @SerializedName("weather_text")
            public String weatherText;
            @SerializedName("weather_code")
            public int weatherCode;
            /**
             * The header multiplies this value by 100, so 0.5 shows as "50%".
             */
            @SerializedName("humidity")
            public float humidity;
            /**
             * The header appends this float unchanged, so 8 shows as "8.0" followed by the unit.
             */
            @SerializedName("visibility")
            public float visibility;
            /**
             * The header divides by 100 to get hPa, so 100800 shows as "1008hPa".
             */
            @SerializedName("air_pressure")
            public float airPressure;
            /**
             * The ultraviolet, somatosensory and wind values are already display text. The header
             * shows them unchanged, except that a non-empty wind direction gains the 风 suffix.
             */
            @SerializedName("ultraviolet")
            public String ultraviolet;
            @SerializedName("somatosensory")
            public String somatosensory;
            @SerializedName("wind_direction")
            public String windDirection;
            @SerializedName("wind_speed")
            public String windSpeed;
            @SerializedName("date_month")
            public String dateMonth;
            @SerializedName("date_week")
            public String dateWeek;

            public float getAirPressure() {
                return airPressure;
            }

            public String getDateMonth() {
                return dateMonth;
            }

            public String getDateWeek() {
                return dateWeek;
            }

            public float getHumidity() {
                return humidity;
            }

            public String getSomatosensory() {
                return somatosensory;
            }

            public float getTempHigh() {
                return tempHigh;
            }

            public float getTempLow() {
                return tempLow;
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

            public void setDateMonth(String dateMonth) {
                this.dateMonth = dateMonth;
            }

            public void setDateWeek(String dateWeek) {
                this.dateWeek = dateWeek;
            }

            public void setHumidity(float humidity) {
                this.humidity = humidity;
            }

            public void setSomatosensory(String somatosensory) {
                this.somatosensory = somatosensory;
            }

            /**
             * The int parameter widens to float, so values set here are whole degrees. Gson writes
             * the float field directly rather than calling this setter, so deserialized values can
             * keep fractions.
             */
            public void setTempHigh(int tempHigh) {
                this.tempHigh = tempHigh;
            }

            public void setTempLow(int tempLow) {
                this.tempLow = tempLow;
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
         * Almanac text for the day. "date" maps to dateYear and "weekday" maps to dateWeek, so the
         * JSON key decides what lands in each field, not the field name.
         */
        public static class AlmanacInfo extends BaseBean {
            @SerializedName("date")
            public String dateYear;
            @SerializedName("weekday")
            public String dateWeek;
            @SerializedName("lunar_month")
            public String lunarMonth;
            @SerializedName("lunar_year")
            public String lunarYear;
            @SerializedName("ji")
            public String ji;
            @SerializedName("yi")
            public String yi;

            public String getDateWeek() {
                return dateWeek;
            }

            public String getDateYear() {
                return dateYear;
            }

            public String getJi() {
                return ji;
            }

            public String getLunarMonth() {
                return lunarMonth;
            }

            public String getLunarYear() {
                return lunarYear;
            }

            public String getYi() {
                return yi;
            }

            public void setDateWeek(String dateWeek) {
                this.dateWeek = dateWeek;
            }

            public void setDateYear(String dateYear) {
                this.dateYear = dateYear;
            }

            public void setJi(String ji) {
                this.ji = ji;
            }

            public void setLunarMonth(String lunarMonth) {
                this.lunarMonth = lunarMonth;
            }

            public void setLunarYear(String lunarYear) {
                this.lunarYear = lunarYear;
            }

            public void setYi(String yi) {
                this.yi = yi;
            }
        }

        public static class ApiInfo extends BaseBean {
            public String text;
            public float aqi;

            public float getAqi() {
                return aqi;
            }

            public String getText() {
                return text;
            }

            public void setAqi(float aqi) {
                this.aqi = aqi;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
