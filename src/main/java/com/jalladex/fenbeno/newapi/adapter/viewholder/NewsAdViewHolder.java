/*
 * Shows an ad inside a news row. bind clears the container, then either reattaches the view the
 * model already holds or, if it has none, loads one. To load, it creates a loader from the ad
 * configuration and asks it to load the model's ad sources into the container. Results go to a
 * NewsAdListener built with this holder, the position and the model.
 */
package com.jalladex.fenbeno.newapi.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.jalladex.fenbeno.http.AdBean;
import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;

import lib.adsdk.core.SdkAdAdapter;
import ad.manager.AdAdapter;
import ad.manager.AdLoader;
import ad.manager.AdManager;
import lib.adshell.core.ViewIds;
import ad.source.AdRequest;
import ad.source.AdSourceLoader;
import app.ads.listener.AdListener;
import app.news.adview.NewsAdListener;
import app.base.common.utils.DisplayUtils;

import java.util.List;
import com.dorromex.baselib.recycler.BaseViewHolder;

public class NewsAdViewHolder extends BaseViewHolder {

    public FrameLayout adContainer;
    public RelativeLayout adParent;
    public AdLoader adManager;
    public AdListener adListener;
    /**
     * Reset to false on every bind; nothing in this class sets it to true.
     */
    public boolean adLoaded = false;

    public NewsAdViewHolder(@NonNull View itemView, AdListener adListener) {
        super(itemView);
        adContainer = itemView.findViewById(ViewIds.frame_ad_container);
        adParent = itemView.findViewById(ViewIds.rel_ad_parent);
        this.adListener = adListener;
    }

    @Override
    public void bind(Object data, int position) {
        IYYNewsModel model = (IYYNewsModel) data;
        if (model == null) {
            return;
        }
        adLoaded = false;
        // Clears whatever a previous item left in this recycled holder.
        adContainer.removeAllViews();
        View adView = model.getAdView();
        if (adView == null) {
            AdAdapter adapter = AdManager.getInstance().adConfig;
            AdLoader loader;
            // No configuration means no loader, so the row stays empty.
            if (adapter != null) {
                SdkAdAdapter sdkAdapter = (SdkAdAdapter) adapter;
                loader = new app.ad.AdLoader();
            } else {
                loader = null;
            }
            adManager = loader;
            AdRequest request = new AdRequest();
            request.container = adContainer;
            // The screen width converted by px2dp, minus 16 on each side; for example, a converted
            // width of 360 gives 328.
            request.width = DisplayUtils.px2dp(itemView.getContext(), DisplayUtils.getScreenWidth(itemView.getContext())) - 2 * 16;
            request.height = 0;
            AdLoader currentLoader = adManager;
            if (currentLoader != null) {
                Activity activity = (Activity) itemView.getContext();
                List<AdBean.AdSource> adsList = model.getAdList();
                NewsAdListener listener = new NewsAdListener(this, position, model);
                // Nothing loads while the activity is finishing, and the context must be an
                // Activity or the cast above fails.
                if (activity != null && !activity.isFinishing()) {
                    // The template source loader is created once and reused
                    if (currentLoader.loader == null) {
                        currentLoader.loader = currentLoader.createLoader("template");
                    }
                    AdSourceLoader sourceLoader = currentLoader.loader;
                    if (sourceLoader != null) {
                        sourceLoader.loadSources(activity, request, adsList, listener);
                    }
                }
            }
        } else {
            // A view can have only one parent, so the cached ad is detached first; this empties
            // its old parent entirely.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeAllViews();
            }
            adContainer.addView(adView);
        }
    }
}
