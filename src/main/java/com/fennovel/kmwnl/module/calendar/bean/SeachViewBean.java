/*
 * Gson model holding two string lists, category and hot, read from keys of the same names. Either
 * list is null when its key is missing, so callers check before iterating.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeachViewBean extends BaseBean {

    @SerializedName("category")
    public List<String> category;
    @SerializedName("hot")
    public List<String> hot;

    public List<String> getCategory() {
        return category;
    }

    public List<String> getHot() {
        return hot;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public void setHot(List<String> hot) {
        this.hot = hot;
    }
}
