package com.jalladex.fenbeno.newapi.dorromex.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import java.util.List;

/**
 * One page of the news feed.
 */
public class YYNewsBean extends BaseBean {
    public List<YYNewsItemBean> newsList;

    public List<YYNewsItemBean> getNewsList() {
        return newsList;
    }
}
