package com.dorromex.weather.module.city.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An area of the city lists, or a row of them: type 0 a city cell, 1 a section title, 2 a level
 * title (with a back link when returnType is 0). nextAreaType 1 means the area has children
 * (areaType and areaId ask for them); else it is a city to pick.
 */
public class AreaInfo implements Serializable {
    public int type;
    @SerializedName("next_area_type")
    public int nextAreaType;
    public int returnType;
    public String title;
    public String keyword;
    @SerializedName("area_id")
    public int areaId;
    @SerializedName("area_type")
    public int areaType;
    @SerializedName("area_name")
    public String areaName;
    @SerializedName("area_full_name")
    public String areaFullName;
    @SerializedName("prov_name")
    public String provName;
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("coun_name")
    public String counName;
    @SerializedName("town_name")
    public String townName;
    @SerializedName("search_text")
    public String searchText;
    public double lat;
    public double lng;

    /** A section title row. */
    public static AreaInfo createTitle(String title) {
        AreaInfo info = new AreaInfo();
        info.type = 1;
        info.title = title;
        return info;
    }

    /** The title row of the level opened from parent, with its back link. */
    public static AreaInfo createLevelTitle(AreaInfo parent) {
        AreaInfo info = new AreaInfo();
        info.type = 2;
        info.title = parent.areaName;
        info.returnType = 0;
        return info;
    }

    public int getType() {
        return type;
    }

    public int getNextAreaType() {
        return nextAreaType;
    }

    public int getReturnType() {
        return returnType;
    }

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getAreaType() {
        return areaType;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaFullName() {
        return areaFullName;
    }

    public String getProvName() {
        return provName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCounName() {
        return counName;
    }

    public String getTownName() {
        return townName;
    }

    public String getSearchText() {
        return searchText;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
