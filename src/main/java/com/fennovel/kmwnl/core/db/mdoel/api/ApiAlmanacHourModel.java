/*
 * Describes one 时辰 for the hour screen: its name, its 吉凶 text, the 喜神, 财神 and 福神 strings, its 冲煞,
 * a start and end time, a position index and the matching 宜忌 row. Every field is a plain value set
 * from outside and read back unchanged. Nothing checks or derives any field, and unset strings
 * stay null.
 */
package com.fennovel.kmwnl.core.db.mdoel.api;

import com.fennovel.kmwnl.core.db.mdoel.DBBaseModel;
import com.fennovel.kmwnl.core.db.mdoel.DBHourYiJiModel;

/**
 * One 时辰 row of the hour screen.
 */
public class ApiAlmanacHourModel extends DBBaseModel {
    private String hour;
    private String jiXiong;
    private String xiShen;
    private String caiShen;
    private String fuShen;
    private String chongSha;
    /**
     * startTime and endTime are plain strings, so checking whether the current time falls inside
     * this hour means parsing them first.
     */
    private String startTime;
    private String endTime;
    /**
     * Defaults to 0 when never set, so an unset value cannot be told apart from a real position 0.
     * No range is enforced on it.
     */
    private int currentHourPosition;
    /**
     * The DBHourYiJiModel row whose id1 and id2 pick this hour and day. It stays null until it is
     * set, and getDbHourYiJiModel returns that null.
     */
    private DBHourYiJiModel dbHourYiJiModel;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getJiXiong() {
        return jiXiong;
    }

    public void setJiXiong(String jiXiong) {
        this.jiXiong = jiXiong;
    }

    public String getXiShen() {
        return xiShen;
    }

    public void setXiShen(String xiShen) {
        this.xiShen = xiShen;
    }

    public String getCaiShen() {
        return caiShen;
    }

    public void setCaiShen(String caiShen) {
        this.caiShen = caiShen;
    }

    public String getFuShen() {
        return fuShen;
    }

    public void setFuShen(String fuShen) {
        this.fuShen = fuShen;
    }

    public String getChongSha() {
        return chongSha;
    }

    public void setChongSha(String chongSha) {
        this.chongSha = chongSha;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getCurrentHourPosition() {
        return currentHourPosition;
    }

    public void setCurrentHourPosition(int currentHourPosition) {
        this.currentHourPosition = currentHourPosition;
    }

    public DBHourYiJiModel getDbHourYiJiModel() {
        return dbHourYiJiModel;
    }

    public void setDbHourYiJiModel(DBHourYiJiModel dbHourYiJiModel) {
        this.dbHourYiJiModel = dbHourYiJiModel;
    }

}
