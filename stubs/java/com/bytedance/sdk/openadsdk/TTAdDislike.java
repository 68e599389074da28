// Stand-in for the Pangle (TT) ad SDK (not served): the "not interested" (close) callbacks.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
