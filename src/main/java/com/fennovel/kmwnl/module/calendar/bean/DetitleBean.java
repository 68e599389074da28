/*
 * Wraps one dream reading in info. title is plain text, while content is HTML that needs an
 * HTML-capable view to render. info and its strings stay null unless they are filled.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

/**
 * A dream's reading (GET /api/dream/dreamInfo); content is HTML.
 */
public class DetitleBean extends BaseBean {
    public InfoDTO info;

    public InfoDTO getInfo() {
        return info;
    }

    public static class InfoDTO extends BaseBean {
        public String title;
        public String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
