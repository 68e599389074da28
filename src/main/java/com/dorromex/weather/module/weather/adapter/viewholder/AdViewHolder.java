/*
 * Shows one ad in a weather-list row. bind lazily creates a SplashAdWithViewHelper for the holder,
 * builds an AdRequest aimed at the row's frame container, and asks the helper to show it inside
 * the row's card. Each bind sends a fresh request but reuses the same helper.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import ad.source.AdRequest;
import app.ad.splash2.SplashAdWithViewHelper;
import app.weather.listener.FifteenAdListener;
import app.base.common.utils.DisplayUtils;

public class AdViewHolder extends BaseWeatherViewHolder {
    public FrameLayout adContainer;
    public CardView adCard;
    public SplashAdWithViewHelper adLoader;
    public boolean loading = false;

    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.frame_ad_container);
        adCard = itemView.findViewById(R.id.card_ad);
    }

    @Override
    public void bind(Object object, int index) {
        // A null item skips the request entirely. An item that is not a BaseWeatherModel throws
        // ClassCastException here.
        BaseWeatherModel baseWeatherModel = (BaseWeatherModel) object;
        if (baseWeatherModel != null) {
            if (adLoader == null) {
                adLoader = new SplashAdWithViewHelper();
            }
            // Reset on every bind before the request goes out. The listener built below receives
            // this holder along with the row index.
            loading = false;
            FrameLayout adContent = adContainer;
            // Screen width passed through px2dp, less 20. If px2dp yields 360, the request width
            // is 340.
            int adWidth = DisplayUtils.px2dp(itemView.getContext(),
                    DisplayUtils.getScreenWidth(itemView.getContext())) - 20;
            String placeId = baseWeatherModel.getAdPlaceId();
            FifteenAdListener listener = new FifteenAdListener(this, index);

            AdRequest adRequest = new AdRequest();
            adRequest.container = adContent;
            adRequest.width = adWidth;
            adRequest.height = 0;
            adRequest.placeId = placeId;
            adRequest.fullScreen = false;
            adRequest.listener = listener;
            adRequest.closeable = false;
            // The cast requires the row's context to be an Activity; any other context throws
            // ClassCastException.
            adLoader.showSplashWithView((Activity) itemView.getContext(), adCard, adRequest);
        }
    }
}
