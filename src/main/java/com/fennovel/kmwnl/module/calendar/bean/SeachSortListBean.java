/*
 * Keeps a category's dream titles in list, each entry carrying only a title string. list stays
 * null when never filled, so check it before iterating.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import java.util.List;

/**
 * The dreams of a category (GET /api/dream/getListByCategory).
 */
public class SeachSortListBean extends BaseBean {
    public List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO extends BaseBean {
        public String title;

        public String getTitle() {
            return title;
        }
    }
}
