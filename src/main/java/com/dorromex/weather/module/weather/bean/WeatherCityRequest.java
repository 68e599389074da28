package com.dorromex.weather.module.weather.bean;

import java.io.Serializable;

/**
 * One city of the batch weather request: its full area name and coordinates.
 */
public class WeatherCityRequest implements Serializable {
    public String location;
    public double lat;
    public double lng;

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
