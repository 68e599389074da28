/*
 * Gson-mapped model of one air-quality response: the current reading with pollutant values,
 * readings from nearby stations, daily and hourly series, a city ranking block and a list of
 * suggestions. Each nested static class maps one JSON object, and each field binds to the key in
 * its @SerializedName. Renaming a Java field therefore leaves parsing unchanged, but changing an
 * annotation string changes what Gson reads and writes. Fields are public and also have plain
 * getters and setters, so callers can reach the same data either way. Nothing here validates or
 * converts values.
 */
package com.dorromex.weather.module.aqi.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A key missing from the JSON leaves its field at the Java default after Gson fills the object.
 * Every nested object and list here is then null, so callers must check getAqiInfo(),
 * getStationData() and the rest before using them.
 */
public class AqiBean extends BaseBean {

    /**
     * Current reading; the pollutant values live inside it rather than on this top-level bean.
     */
    @SerializedName("aqi_info")
    public AqiInfo aqiInfo;

    /**
     * Per-station readings in the order the JSON array lists them; this class neither sorts nor
     * filters them.
     */
    @SerializedName("station_data")
    public List<StationData> stationData;

    /**
     * The daily and hourly series are separate arrays with no shared index. Each day entry carries
     * its own date strings and each hour entry its own dateHour, so nothing pairs them by
     * position.
     */
    @SerializedName("aqi_days")
    public List<AqiDay> aqiDays;

    @SerializedName("aqi_hours")
    public List<AqiHour> aqiHours;

    /**
     * Uses the same JSON keys as CityRankBean but is parsed into the nested CityRank type, whose
     * items do not implement Comparable.
     */
    @SerializedName("city_rank")
    public CityRank cityRank;

    @SerializedName("suggest")
    public List<Suggest> suggest;

    public AqiInfo getAqiInfo() {
        return aqiInfo;
    }

    public List<StationData> getStationData() {
        return stationData;
    }

    public List<AqiDay> getAqiDays() {
        return aqiDays;
    }

    public List<AqiHour> getAqiHours() {
        return aqiHours;
    }

    public CityRank getCityRank() {
        return cityRank;
    }

    public List<Suggest> getSuggest() {
        return suggest;
    }

    /**
     * Setters store the given list reference as is, so later changes the caller makes to that list
     * show through this bean.
     */
    public void setAqiDays(List<AqiDay> aqiDays) {
        this.aqiDays = aqiDays;
    }

    public void setAqiHours(List<AqiHour> aqiHours) {
        this.aqiHours = aqiHours;
    }

    public void setAqiInfo(AqiInfo aqiInfo) {
        this.aqiInfo = aqiInfo;
    }

    public void setCityRank(CityRank cityRank) {
        this.cityRank = cityRank;
    }

    public void setStationData(List<StationData> stationData) {
        this.stationData = stationData;
    }

    public void setSuggest(List<Suggest> suggest) {
        this.suggest = suggest;
    }

    public static class AqiInfo extends BaseBean {

        /**
         * Held as float, so a fractional JSON value keeps its fraction here. StationData.aqi and
         * CityRankItem.aqi are int instead.
         */
        @SerializedName("aqi")
        public float aqi;

        /**
         * aqiText and aqiDesc are taken from the JSON as sent. Nothing in this class derives them
         * from aqi, so changing aqi through setAqi leaves them unchanged.
         */
        @SerializedName("aqi_text")
        public String aqiText;

        @SerializedName("pm25")
        public float pm25;

        @SerializedName("pm10")
        public float pm10;

        @SerializedName("so2")
        public float so2;

        @SerializedName("no2")
        public float no2;

        @SerializedName("co")
        public float co;

        @SerializedName("o3")
        public float o3;

        @SerializedName("aqi_desc")
        public String aqiDesc;

        public float getAqi() {
            return aqi;
        }

        public float getPm25() {
            return pm25;
        }

        public float getPm10() {
            return pm10;
        }

        public float getSo2() {
            return so2;
        }

        public float getNo2() {
            return no2;
        }

        public float getCo() {
            return co;
        }

        public float getO3() {
            return o3;
        }

        public String getAqiText() {
            return aqiText;
        }

        public String getAqiDesc() {
            return aqiDesc;
        }

        public void setAqi(float aqi) {
            this.aqi = aqi;
        }

        public void setAqiDesc(String aqiDesc) {
            this.aqiDesc = aqiDesc;
        }

        public void setAqiText(String aqiText) {
            this.aqiText = aqiText;
        }

        public void setCo(float co) {
            this.co = co;
        }

        public void setNo2(float no2) {
            this.no2 = no2;
        }

        public void setO3(float o3) {
            this.o3 = o3;
        }

        public void setPm10(float pm10) {
            this.pm10 = pm10;
        }

        public void setPm25(float pm25) {
            this.pm25 = pm25;
        }

        public void setSo2(float so2) {
            this.so2 = so2;
        }
    }

    public static class StationData extends BaseBean {

        @SerializedName("station")
        public String station;

        /**
         * An int field: Gson reads a whole-number JSON value such as 57 or 57.0, but throws a
         * JsonSyntaxException for 57.5. The server must therefore send this key as an integer.
         */
        @SerializedName("aqi")
        public int aqi;

        @SerializedName("aqi_text")
        public String aqiText;

        /**
         * Stored as delivered; this class fixes no unit for it and performs no conversion.
         */
        @SerializedName("distance")
        public float distance;

        public int getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }

        public float getDistance() {
            return distance;
        }

        public String getStation() {
            return station;
        }

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }

        public void setAqiText(String aqiText) {
            this.aqiText = aqiText;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public void setStation(String station) {
            this.station = station;
        }
    }

    public static class AqiDay extends BaseBean {

        /**
         * Date strings are kept as text with no parsing, so their format is whatever the JSON
         * carries.
         */
        @SerializedName("date_month")
        public String dateMonth;

        @SerializedName("date_week")
        public String dateWeek;

        @SerializedName("aqi")
        public float aqi;

        @SerializedName("aqi_text")
        public String aqiText;

        /**
         * A missing type key leaves 0, which callers cannot tell apart from an explicit 0.
         */
        @SerializedName("type")
        public int type;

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

        public int getType() {
            return type;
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

        public void setType(int aqiType) {
            this.type = aqiType;
        }
    }

    /**
     * One point of the hourly series. It handles aqi and type the same way as AqiDay, but has a
     * single dateHour string instead of month and week strings.
     */
    public static class AqiHour extends BaseBean {

        @SerializedName("aqi")
        public float aqi;

        @SerializedName("aqi_text")
        public String aqiText;

        @SerializedName("type")
        public int type;

        @SerializedName("date_hour")
        public String dateHour;

        public float getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }

        public int getType() {
            return type;
        }

        public String getDateHour() {
            return dateHour;
        }

        public void setAqi(float aqi) {
            this.aqi = aqi;
        }

        public void setAqiText(String aqiText) {
            this.aqiText = aqiText;
        }

        public void setDateHour(String dateHour) {
            this.dateHour = dateHour;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Mirrors CityRankBean field for field under different Java names: cityBad, cityBest and
     * cityList correspond to bad, best and all.
     */
    public static class CityRank extends BaseBean {

        @SerializedName("bad")
        public CityRankItem cityBad;

        @SerializedName("best")
        public CityRankItem cityBest;

        /**
         * Full ranking list in JSON order. Its items have no compareTo, so sorting them needs an
         * explicit Comparator.
         */
        @SerializedName("all")
        public List<CityRankItem> cityList;

        /**
         * rankingNow and rankingAll are plain ints that default to 0 when absent. No check ties
         * rankingNow to a position in cityList or keeps it within rankingAll.
         */
        @SerializedName("ranking_now")
        public int rankingNow;

        @SerializedName("ranking_all")
        public int rankingAll;

        public CityRankItem getCityBad() {
            return cityBad;
        }

        public CityRankItem getCityBest() {
            return cityBest;
        }

        public List<CityRankItem> getCityList() {
            return cityList;
        }

        public int getRankingAll() {
            return rankingAll;
        }

        public int getRankingNow() {
            return rankingNow;
        }

        public void setCityBad(CityRankItem cityBad) {
            this.cityBad = cityBad;
        }

        public void setCityBest(CityRankItem cityBest) {
            this.cityBest = cityBest;
        }

        public void setCityList(List<CityRankItem> cityList) {
            this.cityList = cityList;
        }

        public void setRankingAll(int rankingAll) {
            this.rankingAll = rankingAll;
        }

        public void setRankingNow(int rankingNow) {
            this.rankingNow = rankingNow;
        }

        /**
         * Same shape as CityRankBean.CityRankItem but a separate type, so an instance of one
         * cannot be passed where the other is expected.
         */
        public static class CityRankItem extends BaseBean {

            @SerializedName("city")
            public String city;

            @SerializedName("province")
            public String province;

            /**
             * aqi is int here too, so a fractional JSON value fails to parse just as it does in
             * StationData.
             */
            @SerializedName("aqi")
            public int aqi;

            @SerializedName("aqi_text")
            public String aqiText;

            @SerializedName("ranking")
            public int ranking;

            public int getAqi() {
                return aqi;
            }

            public String getAqiText() {
                return aqiText;
            }

            public String getCity() {
                return city;
            }

            public String getProvince() {
                return province;
            }

            public int getRanking() {
                return ranking;
            }

            public void setAqi(int aqi) {
                this.aqi = aqi;
            }

            public void setAqiText(String aqiText) {
                this.aqiText = aqiText;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }
        }
    }

    /**
     * One advice entry; all four fields are strings copied from the JSON, and this class neither
     * checks nor loads imgUrl.
     */
    public static class Suggest extends BaseBean {

        @SerializedName("desc")
        public String desc;

        @SerializedName("detail")
        public String detail;

        @SerializedName("img_url")
        public String imgUrl;

        @SerializedName("title")
        public String title;

        public String getDesc() {
            return desc;
        }

        public String getDetail() {
            return detail;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
