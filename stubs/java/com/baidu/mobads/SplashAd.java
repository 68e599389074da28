// Stand-in for the Baidu ad SDK (not served): loads and shows a placeholder splash ad in the container, then dismisses it.
package com.baidu.mobads;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.RequestParameters;

import standin.AdPlaceholder;

public class SplashAd {

    public SplashAd(Context context, ViewGroup container, SplashLpCloseListener listener, String adPlaceId, boolean canClick, RequestParameters parameters) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.cannotServe(adPlaceId)) {
                listener.onAdFailed("no ad for place id \"" + adPlaceId + "\"");
                return;
            }
            listener.onADLoaded();
            container.removeAllViews();
            container.addView(AdPlaceholder.view(context, "百度", adPlaceId, listener::onAdClick, null));
            listener.onAdPresent();
            AdPlaceholder.MAIN.postDelayed(listener::onAdDismissed, AdPlaceholder.SPLASH_MILLIS);
        });
    }
}
