package com.dorromex.weather.module.weather.adapter.model;

import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;
import com.dorromex.weather.module.weather.bean.WeatherBean;

/**
 * One row of the weather, AQI and 15-day lists: its item type and the data it shows. The setters
 * return this, so a row is built in one expression.
 */
public class BaseWeatherModel {
    // Private, so that a subclass's getters (the weather page's header row) see their own
    // variables of these names.
    private int itemType;
    private WeatherBean weatherBean;
    private AqiBean aqiBean;
    private FifteenWeatherBean.FifteenWeather fifteenWeatherBean;
    private String adPlaceId;

    public int getItemType() {
        return itemType;
    }

    public BaseWeatherModel setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public WeatherBean getWeatherBean() {
        return weatherBean;
    }

    public BaseWeatherModel setWeatherBean(WeatherBean weatherBean) {
        this.weatherBean = weatherBean;
        return this;
    }

    public AqiBean getAqiBean() {
        return aqiBean;
    }

    public BaseWeatherModel setAqiBean(AqiBean aqiBean) {
        this.aqiBean = aqiBean;
        return this;
    }

    public FifteenWeatherBean.FifteenWeather getFifteenWeatherBean() {
        return fifteenWeatherBean;
    }

    public BaseWeatherModel setFifteenWeatherBean(FifteenWeatherBean.FifteenWeather fifteenWeatherBean) {
        this.fifteenWeatherBean = fifteenWeatherBean;
        return this;
    }

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public BaseWeatherModel setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
        return this;
    }
}
