package com.dorromex.weather.module.city.bean;

import com.dorromex.baselib.base.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The city lists: the areas of one level, and on the top level the hot cities too.
 */
public class SelectCityBean extends BaseBean {
    @SerializedName("area_info")
    public List<AreaInfo> areaInfo;
    @SerializedName("hot_area_info")
    public List<AreaInfo> hotAreaInfo;

    public List<AreaInfo> getAreaInfo() {
        return areaInfo;
    }

    public List<AreaInfo> getHotAreaInfo() {
        return hotAreaInfo;
    }
}
