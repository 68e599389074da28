// Stand-in for the Pangle (TT) ad SDK (not served): a placeholder splash ad view that times out.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.AdPlaceholder;

public class TTSplashAd {

    private final View view;
    private AdInteractionListener listener;

    public TTSplashAd(Context context, String codeId) {
        view = AdPlaceholder.view(context, "穿山甲", codeId, () -> {
            if (listener != null) listener.onAdClicked(getSplashView(), 2);
        }, null);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        AdPlaceholder.post(() -> listener.onAdShow(view, 2));
        // There is no skip button here, so onAdSkip never fires, unlike the Pangle splash ad.
        AdPlaceholder.MAIN.postDelayed(listener::onAdTimeOver, AdPlaceholder.SPLASH_MILLIS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
