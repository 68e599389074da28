/*
 * Adapts one in-feed ad slot to the news row interface. getYYItemType always returns 2001. Every
 * article field returns null, or 0 for the news type, and clicks do nothing. The model keeps only
 * its ad sources and, once setAdView is called, the attached view.
 */
package com.jalladex.fenbeno.newapi.dorromex;

import android.view.View;

import com.jalladex.fenbeno.http.AdBean;
import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;

import java.util.List;

/**
 * An ad row of the news list: the ad sources of one newsAd entry, and the ad view once shown.
 */
public class YYNewsAdModel implements IYYNewsModel {
    public List<AdBean.AdSource> adList;
    /**
     * Stays null until setAdView stores a view; getAdView returns whatever was set last.
     */
    public View adView;

    public YYNewsAdModel(List<AdBean.AdSource> adList) {
        this.adList = adList;
    }

    @Override
    public int getYYItemType() {
        return 2001;
    }

    @Override
    public String getYYTitle() {
        return null;
    }

    @Override
    public String getYYSource() {
        return null;
    }

    @Override
    public String getYYPublishTime() {
        return null;
    }

    @Override
    public List<String> getYYImageUrls() {
        return null;
    }

    @Override
    public int getYYNewsType() {
        return 0;
    }

    @Override
    public void handlerClick(View view) {
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void setAdView(View adView) {
        this.adView = adView;
    }

    @Override
    public List<AdBean.AdSource> getAdList() {
        return adList;
    }
}
