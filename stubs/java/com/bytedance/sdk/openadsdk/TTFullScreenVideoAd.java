// Stand-in for the Pangle (TT) ad SDK (not served): a full-screen "video" ad, shown as a placeholder dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdPlaceholder;

public class TTFullScreenVideoAd {

    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    public TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a dialog, not a video, so onVideoComplete and onSkippedVideo never fire, unlike in the
     * Pangle SDK.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        AdPlaceholder.dialog(activity, "穿山甲", codeId, listener::onAdVideoBarClick, listener::onAdClose);
        listener.onAdShow();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
