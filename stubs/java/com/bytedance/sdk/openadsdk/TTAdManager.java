// Stand-in for the Pangle (TT) ad SDK (not served): creates the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;

import standin.AdPlaceholder;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                AdPlaceholder.post(() -> {
                    if (AdPlaceholder.cannotServe(slot.codeId)) listener.onError(40006, "no ad for code id \"" + slot.codeId + "\"");
                    else listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot.codeId)));
                });
            }

            @Override
            public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                loadNativeExpressAd(slot, listener);
            }

            @Override
            public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
                // The timeout argument is ignored here, so onTimeout is never called; the Pangle
                // SDK calls it when the splash ad doesn't load in time.
                AdPlaceholder.post(() -> {
                    if (AdPlaceholder.cannotServe(slot.codeId)) listener.onError(40006, "no ad for code id \"" + slot.codeId + "\"");
                    else listener.onSplashAdLoad(new TTSplashAd(context, slot.codeId));
                });
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                AdPlaceholder.post(() -> {
                    if (AdPlaceholder.cannotServe(slot.codeId)) {
                        listener.onError(40006, "no ad for code id \"" + slot.codeId + "\"");
                        return;
                    }
                    TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.codeId);
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                });
            }
        };
    }
}
