/*
 * Gathers one day's results in a single object: the solar term name, the computed almanac, the
 * lunar date, the 宜忌 row and the festivals. This class fills in no field itself, and each one is
 * set on its own, so any field a caller leaves unset reads back as null.
 */
package com.fennovel.kmwnl.core.db.mdoel.api;

import com.fennovel.kmwnl.core.db.mdoel.DBBaseModel;
import com.fennovel.kmwnl.core.db.mdoel.DBFestivalModel;
import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import java.util.List;

/**
 * Everything the calendar and almanac show for one day.
 */
public class ApiAllCalendarModel extends DBBaseModel {
    private String solarTerm;
    private ApiAlmanacModel almanac;
    private ApiLunarDateModel lunar;
    private DBTabooModel taboo;
    /**
     * Holds DBFestivalModel rows, which sort by level through their compareTo. The setter stores
     * the list it is given by reference and does not copy it.
     */
    private List<DBFestivalModel> festivalList;

    public String getSolarTerm() {
        return solarTerm;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    public ApiAlmanacModel getAlmanac() {
        return almanac;
    }

    public void setAlmanac(ApiAlmanacModel almanac) {
        this.almanac = almanac;
    }

    public ApiLunarDateModel getLunar() {
        return lunar;
    }

    public void setLunar(ApiLunarDateModel lunar) {
        this.lunar = lunar;
    }

    public DBTabooModel getTaboo() {
        return taboo;
    }

    public void setTaboo(DBTabooModel taboo) {
        this.taboo = taboo;
    }

    public List<DBFestivalModel> getFestivalList() {
        return festivalList;
    }

    public void setFestivalList(List<DBFestivalModel> festivalList) {
        this.festivalList = festivalList;
    }

}
