/*
 * Gson model for constellation fortunes. There is a top-level list of Fortunes, and each Fortunes
 * holds a label plus a list of Detail rows and a list of Summary rows. Only fortunes, detail,
 * label and summary on Fortunes carry @SerializedName. Detail and Summary fields have no
 * annotation, so Gson matches them by their Java names.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConstellationBean extends BaseBean {

    @SerializedName("fortunes")
    public List<Fortunes> fortunesList;
    /**
     * hasStar and star are two separate int fields read from keys of exactly those names, and each
     * is 0 when its key is absent.
     */
    public static class Detail extends BaseBean{
        public String desc;
        public int hasStar;
        public String label;
        public int star;

        public String getDesc() {
            return desc;
        }

        public int getHasStar() {
            return hasStar;
        }

        public String getLabel() {
            return label;
        }

        public int getStar() {
            return star;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHasStar(int hasStar) {
            this.hasStar = hasStar;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setStar(int star) {
            this.star = star;
        }
    }

    public static class Fortunes extends BaseBean{
        /**
         * The detail and summary lists keep JSON array order and are null when their keys are
         * missing.
         */
        @SerializedName("detail")
        public List<Detail> detailList;
        @SerializedName("label")
        public String label;
        @SerializedName("summary")
        public List<Summary> summaryList;

        public List<Detail> getDetailList() {
            return detailList;
        }

        public String getLabel() {
            return label;
        }

        public List<Summary> getSummaryList() {
            return summaryList;
        }

        public void setDetailList(List<Detail> detailList) {
            this.detailList = detailList;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSummaryList(List<Summary> summaryList) {
            this.summaryList = summaryList;
        }
    }

    /**
     * Like Detail, these two strings are matched by field name, so desc and label must match the
     * JSON keys exactly.
     */
    public static class Summary extends BaseBean{
        public String desc;
        public String label;

        public String getDesc() {
            return desc;
        }

        public String getLabel() {
            return label;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Fortunes> getFortunesList() {
        return fortunesList;
    }

    public void setFortunesList(List<Fortunes> fortunesList) {
        this.fortunesList = fortunesList;
    }
}
