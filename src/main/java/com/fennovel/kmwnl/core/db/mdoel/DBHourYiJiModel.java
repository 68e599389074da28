/*
 * Holds one row that pairs a 时辰 and a day with that hour's 宜 and 忌 text. id1 and id2 together pick
 * the row, so id1 = 0 with id2 = 0 is the 子 hour of a 甲子 day. Values are stored as given, without
 * range checks.
 */
package com.fennovel.kmwnl.core.db.mdoel;

/**
 * Row of HOUR_YI_JI_MAP: id1 is the 时辰 (0 = 子), id2 the day's sexagenary index (0 = 甲子).
 */
public class DBHourYiJiModel extends DBBaseModel {
    private int id;
    private int id1;
    private int id2;
    private String yi;
    private String ji;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId1() {
        return id1;
    }

    public void setId1(int id1) {
        this.id1 = id1;
    }

    public int getId2() {
        return id2;
    }

    public void setId2(int id2) {
        this.id2 = id2;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

}
