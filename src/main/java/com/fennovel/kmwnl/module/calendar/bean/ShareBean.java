/*
 * Gson model for share content: a wrapper whose single share object carries eight String fields
 * mapped from same-named keys. Every field is text, including date, day and week, and nothing is
 * parsed or validated here.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

public class ShareBean extends BaseBean {

    /**
     * The share field is null when the payload lacks a share key, so getShare().getContent() would
     * then throw NullPointerException.
     */
    @SerializedName("share")
    public ShareDTO share;

    public ShareDTO getShare() {
        return share;
    }

    public void setShare(ShareDTO share) {
        this.share = share;
    }

    public static class ShareDTO extends BaseBean{

        @SerializedName("content")
        public String content;
        @SerializedName("date")
        public String date;
        @SerializedName("day")
        public String day;
        /**
         * image and qrcode are stored as plain strings; the bean neither loads nor checks them.
         */
        @SerializedName("image")
        public String image;
        @SerializedName("qq")
        public String qq;
        @SerializedName("qrcode")
        public String qrcode;
        @SerializedName("wechat")
        public String wechat;
        @SerializedName("week")
        public String week;

        /**
         * The getters return stored values as is, and the setters overwrite them without checks.
         */
        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getDay() {
            return day;
        }

        public String getImage() {
            return image;
        }

        public String getQq() {
            return qq;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getWechat() {
            return wechat;
        }

        public String getWeek() {
            return week;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
