/*
 * Holds a DBBaseModel subclass with eleven public lists of title and description items, each with
 * a plain getter and setter. Nothing here fills the lists. They stay null until a setter or a
 * direct field write assigns them, so readers must allow for null as well as empty lists.
 */
package com.fennovel.kmwnl.core.db.mdoel.api;

import com.fennovel.kmwnl.core.db.mdoel.DBBaseModel;

import java.util.List;

public class ApiModernModel extends DBBaseModel {

    /**
     * Pairs a title string with a description string. Both public fields start null, and nothing
     * here checks or fills them.
     */
    public static class AlmanacItem {
        public String title;
        public String description;
    }

    /**
     * Each list field can be read or written directly as well as through its accessor, so the
     * getters and setters are not the only path to this state.
     */
    public List<AlmanacItem> zhiShen;
    public List<AlmanacItem> chongSha;
    public List<AlmanacItem> yi;
    public List<AlmanacItem> ji;
    public List<AlmanacItem> pengZu;
    public List<AlmanacItem> jiShen;
    public List<AlmanacItem> xiongShen;
    public List<AlmanacItem> wuXing;
    public List<AlmanacItem> taiShen;
    public List<AlmanacItem> xingXiu;
    public List<AlmanacItem> jianChu;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list also
     * change this model.
     */
    public List<AlmanacItem> getChongSha() {
        return chongSha;
    }

    public List<AlmanacItem> getJi() {
        return ji;
    }

    public List<AlmanacItem> getJiShen() {
        return jiShen;
    }

    public List<AlmanacItem> getJianChu() {
        return jianChu;
    }

    public List<AlmanacItem> getPengZu() {
        return pengZu;
    }

    public List<AlmanacItem> getTaiShen() {
        return taiShen;
    }

    public List<AlmanacItem> getWuXing() {
        return wuXing;
    }

    public List<AlmanacItem> getXingXiu() {
        return xingXiu;
    }

    public List<AlmanacItem> getXiongShen() {
        return xiongShen;
    }

    public List<AlmanacItem> getYi() {
        return yi;
    }

    public List<AlmanacItem> getZhiShen() {
        return zhiShen;
    }

    /**
     * Keeps the caller's list reference as it is, with no copy and no null check. Later edits the
     * caller makes to that list show up here, and passing null clears the field.
     */
    public void setChongSha(List<AlmanacItem> chongSha) {
        this.chongSha = chongSha;
    }

    public void setJi(List<AlmanacItem> ji) {
        this.ji = ji;
    }

    public void setJiShen(List<AlmanacItem> jiShen) {
        this.jiShen = jiShen;
    }

    public void setJianChu(List<AlmanacItem> jianChu) {
        this.jianChu = jianChu;
    }

    public void setPengZu(List<AlmanacItem> pengZu) {
        this.pengZu = pengZu;
    }

    public void setTaiShen(List<AlmanacItem> taiShen) {
        this.taiShen = taiShen;
    }

    public void setWuXing(List<AlmanacItem> wuXing) {
        this.wuXing = wuXing;
    }

    public void setXingXiu(List<AlmanacItem> xingXiu) {
        this.xingXiu = xingXiu;
    }

    public void setXiongShen(List<AlmanacItem> xiongShen) {
        this.xiongShen = xiongShen;
    }

    public void setYi(List<AlmanacItem> yi) {
        this.yi = yi;
    }

    public void setZhiShen(List<AlmanacItem> zhiShen) {
        this.zhiShen = zhiShen;
    }
}
