/*
 * Gson model that pairs a time block with a word block. Each block is a static nested bean whose
 * String fields are mapped by @SerializedName, and any absent key leaves its field null.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

public class PageData extends BaseBean {

    @SerializedName("time")
    public TimeDTO time;
    @SerializedName("word")
    public WordDTO word;

    public TimeDTO getTime() {
        return time;
    }

    public WordDTO getWord() {
        return word;
    }

    public void setTime(TimeDTO time) {
        this.time = time;
    }

    public void setWord(WordDTO word) {
        this.word = word;
    }

    public static class TimeDTO extends BaseBean{

        /**
         * The key and the field share the name sc, and the value is kept as an unparsed string.
         */
        @SerializedName("sc")
        public String sc;

        public String getSc() {
            return sc;
        }

        public void setSc(String sc) {
            this.sc = sc;
        }
    }

    public static class WordDTO extends BaseBean{

        /**
         * left and right are read independently, so either one can be null while the other is set.
         */
        @SerializedName("left")
        public String left;
        @SerializedName("right")
        public String right;

        public String getLeft() {
            return left;
        }

        public String getRight() {
            return right;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public void setRight(String right) {
            this.right = right;
        }
    }
}
