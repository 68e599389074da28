package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import e.m.a.d0.c_2;

import java.util.List;

public class SeachViewBean extends BaseBean {

    @c_2("category")
    public List<String> category;
    @c_2("hot")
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
