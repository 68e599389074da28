/*
 * Adapts a Baidu content item (IBasicCPUData) to the IYYNewsModel row interface. Title, source and
 * images come from the data, and clicks go to data.handleClick. The publish time and the
 * ad-related members return null or do nothing.
 */
package com.dorromex.ad.newapi.baidu.bean;

import android.view.View;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.jalladex.fenbeno.http.AdBean;
import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;

import java.util.List;

/**
 * A Baidu content (CPU) news item shown as a news row: the row type follows its image count.
 */
public class BaiDuNewsProxyBean implements IYYNewsModel {
    public final IBasicCPUData data;

    public BaiDuNewsProxyBean(IBasicCPUData data) {
        this.data = data;
    }

    @Override
    public int getYYItemType() {
        List<String> urls = data.getImageUrls();
        // 1001 plus the image count capped at 3: a null or empty list gives 1001, two images give
        // 1003, five images give 1004.
        return 1001 + (urls == null ? 0 : Math.min(urls.size(), 3));
    }

    @Override
    public String getYYTitle() {
        return data.getTitle();
    }

    @Override
    public String getYYSource() {
        return data.getAuthor();
    }

    @Override
    public String getYYPublishTime() {
        // These items give no publish time, so the row receives null.
        return null;
    }

    @Override
    public List<String> getYYImageUrls() {
        return data.getImageUrls();
    }

    @Override
    public int getYYNewsType() {
        return 0;
    }

    @Override
    public void handlerClick(View view) {
        data.handleClick(view);
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void setAdView(View adView) {
    }

    @Override
    public List<AdBean.AdSource> getAdList() {
        return null;
    }
}
