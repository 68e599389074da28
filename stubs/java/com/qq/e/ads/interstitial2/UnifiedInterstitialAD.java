// Stand-in for the GDT ad SDK (not served): a placeholder interstitial shown in a dialog.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.comm.util.AdError;

import standin.AdPlaceholder;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        // This stub sends no ad request, unlike the real SDK: an empty place id fails, and any
        // other place id gets an ad.
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.cannotServe(posId)) {
                listener.onNoAD(new AdError(4011, "no ad for place id \"" + posId + "\""));
            } else {
                listener.onADReceive();
            }
        });
    }

    public void show() {
        if (dialog != null || activity.isFinishing()) return;
        dialog = AdPlaceholder.dialog(activity, "GDT", posId, listener::onADClicked, listener::onADClosed);
        listener.onADOpened();
        listener.onADExposure();
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
