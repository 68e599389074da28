package com.jalladex.fenbeno.newapi.adapter.model;

import android.view.View;

import com.jalladex.fenbeno.http.AdBean;

import java.util.List;

/**
 * One row of the news list: an article (1001 blank .. 1006 video) or an in-feed ad (2001).
 */
public interface IYYNewsModel {

    int getYYItemType();

    String getYYTitle();

    String getYYSource();

    String getYYPublishTime();

    List<String> getYYImageUrls();

    /** 3 marks an ad-sourced article. */
    int getYYNewsType();

    void handlerClick(View view);

    View getAdView();

    void setAdView(View adView);

    List<AdBean.AdSource> getAdList();
}
