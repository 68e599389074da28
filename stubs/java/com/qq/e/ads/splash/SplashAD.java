// Stand-in for the GDT ad SDK (not served): shows a placeholder splash ad in the container, then dismisses it.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.AdPlaceholder;

public class SplashAD {

    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.cannotServe(posId)) {
                listener.onNoAD(new AdError(4011, "no ad for place id \"" + posId + "\""));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + AdPlaceholder.SPLASH_MILLIS);
            container.removeAllViews();
            container.addView(AdPlaceholder.view(context, "GDT", posId, listener::onADClicked, null));
            listener.onADPresent();
            listener.onADExposure();
            // Fires once here with the full time, while the SDK calls it repeatedly as the
            // countdown runs.
            listener.onADTick(AdPlaceholder.SPLASH_MILLIS);
            AdPlaceholder.MAIN.postDelayed(listener::onADDismissed, AdPlaceholder.SPLASH_MILLIS);
        });
    }
}
