package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import java.util.List;

/**
 * The dreams whose title holds the searched text (GET /api/dream/searchList).
 */
public class SeachListBean extends BaseBean {
    public List<InfoDTO> info;

    public List<InfoDTO> getInfo() {
        return info;
    }

    public static class InfoDTO extends BaseBean {
        public String title;

        public String getTitle() {
            return title;
        }
    }
}
