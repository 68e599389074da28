/*
 * Loads a third-party ad for a fixed template placement into a frame inside an almanac list row.
 * Each bind builds an AdRequest sized to the screen width. It passes that request, with a listener
 * tied to this holder and its position, to a helper that is created on the first bind and reused
 * afterwards.
 */
package com.fennovel.kmwnl.module.almanac.adapter.viewholder;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.fennovel.kmwnl.module.almanac.adapter.AlmanacTabAdapter;
import com.qiguan.handwnl.R;

import app.ad.config.AdConfigCache;
import ad.source.AdRequest;
import almanac.ad.AlmanacAdListener;
import app.base.common.utils.DisplayUtils;
import app.storage.GsonUtils;
import app.ad.splash2.SplashAdWithViewHelper;

public class AlmanacSdkAdViewHolder extends AlmanacTabAdapter.BaseAlmanacViewHolder {

    public FrameLayout adContainer;

    public SplashAdWithViewHelper sdkAd;

    public AlmanacSdkAdViewHolder(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.frame_ad_container);
    }

    @Override
    public void bind(Object data, int position) {
        AlmanacTabAdapter.TabItem sdkAdItem = (AlmanacTabAdapter.TabItem) data;
        loadSdkAd(position);
    }

    // sdk广告
    public void loadSdkAd(final int position) {
        // Created lazily and kept for the holder's lifetime, so later binds reuse the same helper.
        if (sdkAd == null) {
            sdkAd = new SplashAdWithViewHelper();
        }
        Log.e("广告数据", GsonUtils.toJson(AdConfigCache.getInstance().getPlace("10023templateFF")));

        // 加载
        int screenWidth = DisplayUtils.getScreenWidth(itemView.getContext());
        // Screen width converted to dp, minus 20; a 360 dp screen gives a request width of 340.
        int width = DisplayUtils.px2dp(itemView.getContext(), screenWidth) - 20;
        AlmanacAdListener listener = new AlmanacAdListener(this, position);
        AdRequest request = new AdRequest();
        request.container = adContainer;
        request.width = width;
        request.height = 0;
        request.placeId = "10023templateFF";
        request.fullScreen = false;
        request.listener = listener;
        request.closeable = false;
        // The item view's context is cast to Activity, so the row must be inflated with an
        // Activity context or bind throws ClassCastException.
        sdkAd.showSplashWithView((Activity) itemView.getContext(), null, request);
    }
}
