/*
 * Holds the dream index response in public fields. index lists the entries, and each entry carries
 * a title, a word and a desc string. Nothing here sets defaults, so index is null rather than
 * empty if it is never filled.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import java.util.List;

/**
 * The dreams shown on the calendar card (GET /api/dream/indexPage).
 */
public class CalendarZhouGonBean extends BaseBean {
    public List<IndexDTO> index;

    public List<IndexDTO> getIndex() {
        return index;
    }

    public static class IndexDTO extends BaseBean {
        public String title;
        public String word;
        public String desc;

        public String getTitle() {
            return title;
        }

        public String getWord() {
            return word;
        }

        public String getDesc() {
            return desc;
        }
    }
}
