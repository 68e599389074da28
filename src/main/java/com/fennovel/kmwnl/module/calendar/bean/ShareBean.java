package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import e.m.a.d0.c_2;

public class ShareBean extends BaseBean {

    @c_2("share")
    public ShareDTO share;

    public ShareDTO getShare() {
        return share;
    }

    public void setShare(ShareDTO share) {
        this.share = share;
    }

    public static class ShareDTO extends BaseBean{

        @c_2("content")
        public String content;
        @c_2("date")
        public String date;
        @c_2("day")
        public String day;
        @c_2("image")
        public String image;
        @c_2("qq")
        public String qq;
        @c_2("qrcode")
        public String qrcode;
        @c_2("wechat")
        public String wechat;
        @c_2("week")
        public String week;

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
