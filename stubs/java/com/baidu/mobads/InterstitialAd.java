// Stand-in for the Baidu ad SDK (not served): a placeholder interstitial shown in a dialog.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

import standin.AdPlaceholder;

public class InterstitialAd {

    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.cannotServe(adPlaceId)) {
                listener.onAdFailed("no ad for place id \"" + adPlaceId + "\"");
                return;
            }
            ready = true;
            listener.onAdReady();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        ready = false;
        AdPlaceholder.dialog(activity, "百度", adPlaceId, () -> listener.onAdClick(this), listener::onAdDismissed);
        listener.onAdPresent();
    }
}
