package com.dorromex.weather.module.weather.bean;

import com.dorromex.baselib.base.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * A tool of the weather header: type 0 opens routePath in the app, type 1 opens it as a web url.
 */
public class MineToolBean extends BaseBean {
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("type")
    public int type;
    @SerializedName("route_path")
    public String routePath;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public String getRoutePath() {
        return routePath;
    }
}
