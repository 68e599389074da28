/*
 * Gson-mapped model of one weather response, split into nested static beans for current
 * conditions, day summaries, hourly and fifteen-day lists, warnings, news channels, life indexes,
 * almanac text and a video. Each JSON key is bound to a field through @SerializedName, and every
 * field is public, so assigning a field directly and calling its setter change the same value.
 * WeatherHour reaches Hour24Adapter through the HourModel interface, and VideoViewHolder reads the
 * Video section. LifeIndex is the one type that gets data after parsing: bindOperationAd attaches
 * an ad operation object to an entry that has already been parsed.
 */
package com.dorromex.weather.module.weather.bean;

import com.jalladex.fenbeno.http.AdBean;
import com.dorromex.baselib.base.bean.BaseBean;
import com.dorromex.weather.module.weather.adapter.Hour24Adapter;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * A top-level field stays null when its key is missing from the JSON, so a reader must null-check
 * each section before use, as VideoViewHolder.bindVideo does with getVideo.
 */
public class WeatherBean extends BaseBean {
    @SerializedName("almanac_info")
    public AlmanacInfo almanacInfo;
    /**
     * The JSON key tools fills a field named headTools. Renaming the field is harmless, but
     * editing the key string makes Gson skip the data without error and leaves the list null.
     */
    @SerializedName("tools")
    public List<MineToolBean> headTools;
    @SerializedName("life_index")
    public List<LifeIndex> lifeIndex;
    /**
     * The key news_info fills newsInfos. NewsInfo defines value equality, so two lists of channels
     * can be compared or checked for duplicates by content.
     */
    @SerializedName("news_info")
    public List<NewsInfo> newsInfos;
    /**
     * One Video object, not a list. VideoViewHolder reads its URL, title and photo.
     */
    @SerializedName("video")
    public Video video;
    @SerializedName("warning")
    public List<Warning> warnings;
    @SerializedName("weather_fifteen")
    public List<WeatherFifteen> weatherFifteens;
    /**
     * A single object, unlike the fifteen-day data above, which arrives as a list of per-day
     * entries.
     */
    @SerializedName("weather_forty")
    public WeatherForty weatherForty;
    @SerializedName("weather_hours")
    public List<WeatherHour> weatherHours;
    @SerializedName("weather_real_time")
    public WeatherRealTime weatherRealTime;
    @SerializedName("weather_today")
    public WeatherDay weatherToday;
    @SerializedName("weather_tomorrow")
    public WeatherDay weatherTomorrow;
    /**
     * Read as one plain string. Nothing in this class parses it further.
     */
    @SerializedName("voice")
    public String voice;


    /**
     * Current conditions. The numeric fields are primitives, so a missing key leaves 0 or 0.0f,
     * and that cannot be told apart from a real zero reading.
     */
    public static class WeatherRealTime extends BaseBean {
        @SerializedName("aqi")
        public float aqi;
        @SerializedName("aqi_text")
        public String aqiText;
        /**
         * Kept as the int that the JSON carries. A missing key gives 0.
         */
        @SerializedName("is_night")
        public int isNight;
        /**
         * Because this field is an int, the JSON pressure must be a whole number. Gson rejects a
         * value such as 1013.5 for an int field instead of rounding it.
         */
        @SerializedName("pressure")
        public int pressure;
        @SerializedName("rain_warning")
        public String rainWarning;
        @SerializedName("somatosensory")
        public String somatosensory;
        @SerializedName("temperature")
        public float temperature;
        @SerializedName("weather_code")
        public int weatherCode;
        @SerializedName("weather_text")
        public String weatherText;
        @SerializedName("wind_direction")
        public String windDirection;
        /**
         * Wind speed and direction are stored as the server's text, so no unit conversion or
         * arithmetic happens in this class.
         */
        @SerializedName("wind_speed")
        public String windSpeed;
        /**
         * The field and its accessors keep the underscore spelling of the JSON key. The defaults
         * are the same as for isNight: an absent key reads as 0.
         */
        @SerializedName("is_show_pressure")
        public int is_show_pressure;

        /**
         * The getters return the stored fields directly, with no defaulting or formatting.
         */
        public float getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }

        public int getIsNight() {
            return isNight;
        }

        public int getIs_show_pressure() {
            return is_show_pressure;
        }

        public int getPressure() {
            return pressure;
        }

        public String getRainWarning() {
            return rainWarning;
        }

        public String getSomatosensory() {
            return somatosensory;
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

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        /**
         * The setters overwrite the public fields, which is the same as assigning them directly.
         */
        public void setAqi(float aqi) {
            this.aqi = aqi;
        }

        public void setAqiText(String aqiText) {
            this.aqiText = aqiText;
        }

        public void setIsNight(int isNight) {
            this.isNight = isNight;
        }

        public void setIs_show_pressure(int is_show_pressure) {
            this.is_show_pressure = is_show_pressure;
        }

        public void setPressure(int pressure) {
            this.pressure = pressure;
        }

        public void setRainWarning(String rainWarning) {
            this.rainWarning = rainWarning;
        }

        public void setSomatosensory(String somatosensory) {
            this.somatosensory = somatosensory;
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

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }
    }

    /**
     * One class serves both weatherToday and weatherTomorrow, so a change here affects both
     * sections.
     */
    public static class WeatherDay extends BaseBean {

        @SerializedName("aqi")
        public float aqi;
        @SerializedName("aqi_text")
        public String aqiText;
        /**
         * The key date_month fills a field named date, read through getDate. WeatherFifteen maps
         * the same key to a field named dateMonth.
         */
        @SerializedName("date_month")
        public String date;
        /**
         * Sunrise and sunset are kept as strings with no time parsing, so any formatting comes
         * from the server.
         */
        @SerializedName("sunrise")
        public String sunrise;
        @SerializedName("sunset")
        public String sunset;
        /**
         * Both bounds are independent floats. Nothing here checks that tempHigh is at least
         * tempLow.
         */
        @SerializedName("temp_high")
        public float tempHigh;
        @SerializedName("temp_low")
        public float tempLow;
        @SerializedName("weather_code")
        public int weatherCode;
        @SerializedName("weather_text")
        public String weatherText;

        public float getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }

        public String getDate() {
            return date;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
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


        public void setAqi(float aqi) {
            this.aqi = aqi;
        }

        public void setAqiText(String aqiText) {
            this.aqiText = aqiText;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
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

    /**
     * One hourly entry. The getHourModel methods return the same fields as the plain getters
     * below, so Hour24Adapter and direct callers always see the same values.
     */
    public static class WeatherHour extends BaseBean implements Hour24Adapter.HourModel {
        @SerializedName("type")
        public int type;
        @SerializedName("hour_text")
        public String hourText;
        /**
         * Unlike the float aqi fields in the sibling classes, this one is an int, so the JSON
         * value must be a whole number for Gson to accept it. aqi, aqi_text and wind_power have
         * setters but no getters here, so they are read through the public fields.
         */
        @SerializedName("aqi")
        public int aqi;
        @SerializedName("aqi_text")
        public String aqi_text;
        @SerializedName("weather_code")
        public int weatherCode;
        @SerializedName("weather_text")
        public String weatherText;
        @SerializedName("wind_direction")
        public String windDirection;
        @SerializedName("wind_speed")
        public String windSpeed;
        @SerializedName("wind_power")
        public int wind_power;
        /**
         * A float, so fractional hourly temperatures such as 21.5 are kept as they are and not
         * truncated.
         */
        @SerializedName("temperature")
        public float temperature;

        /**
         * The HourModel contract that the hourly adapter uses. Each method only forwards a field
         * and does not copy or convert it.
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

        /**
         * Plain bean getters that duplicate the interface methods above. Both sets read the same
         * fields.
         */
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

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }

        public void setAqi_text(String aqi_text) {
            this.aqi_text = aqi_text;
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

        public void setWind_power(int wind_power) {
            this.wind_power = wind_power;
        }
    }

    /**
     * A single object holding three strings, all passed through exactly as received.
     */
    public static class WeatherForty extends BaseBean {

        @SerializedName("title")
        public String title;
        @SerializedName("home_temp")
        public String home_temp;
        @SerializedName("home_rain")
        public String home_rain;

        public String getHome_rain() {
            return home_rain;
        }

        public String getHome_temp() {
            return home_temp;
        }

        public String getTitle() {
            return title;
        }

        public void setHome_rain(String home_rain) {
            this.home_rain = home_rain;
        }

        public void setHome_temp(String home_temp) {
            this.home_temp = home_temp;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * One day of the fifteen-day list. Each day has separate day and night codes and texts, plus
     * one temperature range and one wind reading.
     */
    public static class WeatherFifteen extends BaseBean {
        @SerializedName("aqi")
        public float aqi;
        @SerializedName("aqi_text")
        public String aqiText;
        @SerializedName("date_month")
        public String dateMonth;
        @SerializedName("date_week")
        public String dateWeek;
        @SerializedName("temp_high")
        public float tempHigh;
        @SerializedName("temp_low")
        public float tempLow;
        /**
         * Read as an int and stored unchanged. Its meaning is left to the code that reads it.
         */
        @SerializedName("type")
        public int type;
        /**
         * Codes and texts come in day/night pairs. Changing one key of a pair without the other
         * leaves that half null or 0.
         */
        @SerializedName("weather_code_day")
        public int weatherCodeDay;
        @SerializedName("weather_code_night")
        public int weatherCodeNight;
        @SerializedName("weather_text_day")
        public String weatherTextDay;
        @SerializedName("weather_text_night")
        public String weatherTextNight;
        @SerializedName("wind_direction")
        public String windDirection;
        @SerializedName("wind_speed")
        public String windSpeed;

        public float getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }


        public String getDateMonth() {
            return dateMonth;
        }

        public String getDateWeek() {
            return dateWeek;
        }

        public float getTempHigh() {
            return tempHigh;
        }

        public float getTempLow() {
            return tempLow;
        }

        public int getType() {
            return type;
        }

        public int getWeatherCodeDay() {
            return weatherCodeDay;
        }

        public int getWeatherCodeNight() {
            return weatherCodeNight;
        }

        public String getWeatherTextDay() {
            return weatherTextDay;
        }

        public String getWeatherTextNight() {
            return weatherTextNight;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindSpeed() {
            return windSpeed;
        }


        public void setAqi(float aqi) {
            this.aqi = aqi;
        }

        public void setAqiText(String aqiText) {
            this.aqiText = aqiText;
        }


        public void setDateMonth(String dateMonth) {
            this.dateMonth = dateMonth;
        }

        public void setDateWeek(String dateWeek) {
            this.dateWeek = dateWeek;
        }

        public void setTempHigh(float tempHigh) {
            this.tempHigh = tempHigh;
        }

        public void setTempLow(float tempLow) {
            this.tempLow = tempLow;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWeatherCodeDay(int weatherCodeDay) {
            this.weatherCodeDay = weatherCodeDay;
        }

        public void setWeatherCodeNight(int weatherCodeNight) {
            this.weatherCodeNight = weatherCodeNight;
        }

        public void setWeatherTextDay(String weatherTextDay) {
            this.weatherTextDay = weatherTextDay;
        }

        public void setWeatherTextNight(String weatherTextNight) {
            this.weatherTextNight = weatherTextNight;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }
    }

    /**
     * Every field of a warning is a string, including level and pubDate, so no numeric ordering or
     * date comparison happens in this class.
     */
    public static class Warning extends BaseBean {

        @SerializedName("description")
        public String description;
        @SerializedName("level")
        public String level;
        @SerializedName("pub_date")
        public String pubDate;
        @SerializedName("status")
        public String status;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public String type;
        @SerializedName("url")
        public String url;


        public String getDescription() {
            return description;
        }

        public String getLevel() {
            return level;
        }

        public String getPubDate() {
            return pubDate;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A news channel. It has value equality on channelId and channelTitle, so two separately
     * parsed entries with the same id and title count as one.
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

        /**
         * Because of the exact getClass check, an instance of a subclass never equals a plain
         * NewsInfo. Objects.equals counts two null titles as equal, so (3, null) equals (3, null)
         * but not (3, "Top").
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || NewsInfo.class != o.getClass()) return false;
            NewsInfo newsInfo = (NewsInfo) o;
            return channelId == newsInfo.channelId && Objects.equals(channelTitle, newsInfo.channelTitle);
        }

        /**
         * Built from the same two fields as equals, so equal objects hash alike. Objects.hash
         * accepts a null title.
         */
        @Override
        public int hashCode() {
            return Objects.hash(channelTitle, channelId);
        }
    }

    /**
     * A life index entry. Its text and link fields come from the JSON, and the ad operation object
     * is attached afterwards.
     */
    public static class LifeIndex extends BaseBean {
        @SerializedName("des")
        public String des;
        @SerializedName("detail")
        public String detail;
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public String type;
        @SerializedName("url")
        public String url;
        public AdBean.OperationData operationData;

        public void bindOperationAd(AdBean.OperationData operationData) {
            this.operationData = operationData;
        }

        public String getDes() {
            return des;
        }

        public String getDetail() {
            return detail;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public AdBean.OperationData getOperationData() {
            return operationData;
        }

        /**
         * Returns the same type field as getType, and getOperationUrl returns the same url field
         * as getUrl, so setType and setUrl change what both getter pairs report.
         */
        public String getOperationType() {
            return type;
        }

        public String getOperationUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * All almanac values are strings kept exactly as received, with no date or calendar logic in
     * this class.
     */
    public static class AlmanacInfo extends BaseBean {
        @SerializedName("date_week")
        public String dateWeek;
        @SerializedName("date_year")
        public String dateYear;
        @SerializedName("ji")
        public String ji;
        @SerializedName("lunar_month")
        public String lunarMonth;
        @SerializedName("lunar_year")
        public String lunarYear;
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

    /**
     * VideoViewHolder builds its data source from videoUrl and title and loads photo as the
     * poster. videoH5 is not read there.
     */
    public static class Video extends BaseBean {
        @SerializedName("photo")
        public String photo;
        @SerializedName("title")
        public String title;
        @SerializedName("video_h5")
        public String videoH5;
        @SerializedName("video_url")
        public String videoUrl;

        public String getPhoto() {
            return photo;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoH5() {
            return videoH5;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoH5(String videoH5) {
            this.videoH5 = videoH5;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
    /**
     * The top-level getters return the stored references, so a list obtained here is the bean's
     * own list, and changing it changes this bean.
     */
    public AlmanacInfo getAlmanacInfo() {
        return almanacInfo;
    }

    public List<MineToolBean> getHeadTools() {
        return headTools;
    }

    public List<LifeIndex> getLifeIndex() {
        return lifeIndex;
    }

    public List<NewsInfo> getNewsInfos() {
        return newsInfos;
    }

    public Video getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }

    public List<Warning> getWarnings() {
        return warnings;
    }

    public List<WeatherFifteen> getWeatherFifteens() {
        return weatherFifteens;
    }

    public WeatherForty getWeatherForty() {

        return weatherForty;
    }

    public List<WeatherHour> getWeatherHours() {
        return weatherHours;
    }

    public WeatherRealTime getWeatherRealTime() {
        return weatherRealTime;
    }

    public WeatherDay getWeatherToday() {
        return weatherToday;
    }

    public WeatherDay getWeatherTomorrow() {
        return weatherTomorrow;
    }

    /**
     * The setters store the given reference as is and accept null, which later readers treat as a
     * missing section.
     */
    public void setAlmanacInfo(AlmanacInfo almanacInfo) {
        this.almanacInfo = almanacInfo;
    }

    public void setHeadTools(List<MineToolBean> headTools) {
        this.headTools = headTools;
    }

    public void setLifeIndex(List<LifeIndex> lifeIndex) {
        this.lifeIndex = lifeIndex;
    }

    public void setNewsInfos(List<NewsInfo> newsInfos) {
        this.newsInfos = newsInfos;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }

    public void setWeatherFifteens(List<WeatherFifteen> weatherFifteens) {
        this.weatherFifteens = weatherFifteens;
    }

    public void setWeatherForty(WeatherForty weatherForty) {
        this.weatherForty = weatherForty;
    }

    public void setWeatherHours(List<WeatherHour> weatherHours) {
        this.weatherHours = weatherHours;
    }

    public void setWeatherRealTime(WeatherRealTime weatherRealTime) {
        this.weatherRealTime = weatherRealTime;
    }

    public void setWeatherToday(WeatherDay weatherToday) {
        this.weatherToday = weatherToday;
    }

    public void setWeatherTomorrow(WeatherDay weatherTomorrow) {
        this.weatherTomorrow = weatherTomorrow;
    }

}
