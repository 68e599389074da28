/*
 * Serves one article as a news row, and each getter returns its response field unchanged. The row
 * kind therefore comes from itemType as the server sent it, not from a fixed value. A tap goes
 * through ARouter to "/base/h5", passing url and title as extras and navigating from the tapped
 * view's context. The article carries no ad, so the ad getters return null and setAdView ignores
 * its argument.
 */
package com.jalladex.fenbeno.newapi.dorromex.bean;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorromex.baselib.base.bean.BaseBean;
import com.jalladex.fenbeno.http.AdBean;
import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;

import java.util.List;

/**
 * One article of the feed (/common/v3/feed/lists); a tap opens its url in the web page.
 */
public class YYNewsItemBean extends BaseBean implements IYYNewsModel {
    public String id;
    public String title;
    public String source;
    public String publishTime;
    public List<String> imageUrls;
    public String url;
    public int newsType;
    /**
     * Returned as is by getYYItemType, and 0 if the response lacks it.
     */
    public int itemType;

    @Override
    public int getYYItemType() {
        return itemType;
    }

    @Override
    public String getYYTitle() {
        return title;
    }

    @Override
    public String getYYSource() {
        return source;
    }

    @Override
    public String getYYPublishTime() {
        return publishTime;
    }

    @Override
    public List<String> getYYImageUrls() {
        return imageUrls;
    }

    @Override
    public int getYYNewsType() {
        return newsType;
    }

    @Override
    public void handlerClick(View view) {
        // Calls view.getContext(), so a null view throws NullPointerException. url and title are
        // passed as they are, even when null.
        ARouter.getInstance().build("/base/h5")
                .withString("url", url)
                .withString("title", title)
                .navigation(view.getContext());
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
