/*
 * Splits the response into one top item and a list of dated events. The top item carries a title,
 * content, an image and a show flag, and each event carries a date and a content string. Both top
 * and list remain null until they are filled.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The events of a day in past years (GET /api/history/thatYearToday).
 */
public class ThatYearTodayBean extends BaseBean {
    public TopDTO top;
    public List<ListDTO> list;

    public TopDTO getTop() {
        return top;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class TopDTO extends BaseBean {
        public String title;
        public String content;
        public String image;
        /**
         * Gson reads the JSON key is_show into isShow. Without this annotation Gson would look for
         * a key named isShow, and the field would stay 0.
         */
        @SerializedName("is_show")
        public int isShow;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public int getIsShow() {
            return isShow;
        }
    }

    public static class ListDTO extends BaseBean {
        /**
         * Kept as the raw string from the response; no date format is checked here.
         */
        public String date;
        public String content;

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }
    }
}
