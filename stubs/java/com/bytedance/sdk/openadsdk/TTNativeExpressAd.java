// Stand-in for the Pangle (TT) ad SDK (not served): a placeholder express ad, in a container (feed) or a dialog (interstitial).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.AdPlaceholder;

public class TTNativeExpressAd {

    private final String codeId;
    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    public TTNativeExpressAd(Context context, String codeId) {
        this.codeId = codeId;
        view = AdPlaceholder.view(context, "穿山甲", codeId, () -> {
            if (listener != null) listener.onAdClicked(null, 2);
        }, () -> {
            if (dislike != null) dislike.onSelected(0, "不感兴趣", false);
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void render() {
        AdPlaceholder.post(() -> {
            if (listener == null) return;
            // Reports a size of 0 by 0 here, where the Pangle SDK passes the rendered size;
            // onRenderFail is never called in this stub.
            listener.onRenderSuccess(view, 0, 0);
            if (view.getParent() != null) listener.onAdShow(view, 2);
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        AdPlaceholder.dialog(activity, "穿山甲", codeId, () -> listener.onAdClicked(view, 2), () -> {
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
        listener.onAdShow(view, 2);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
