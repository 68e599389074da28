/*
 * Holds the areas a city search returned, read from the JSON key search_area; the list stays null
 * when that key is missing.
 */
package com.dorromex.weather.module.city.bean;

import com.dorromex.baselib.base.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The areas a city search found.
 */
public class SearchCityBean extends BaseBean {
    @SerializedName("search_area")
    public List<AreaInfo> searchArea;

    public List<AreaInfo> getSearchArea() {
        return searchArea;
    }
}
