// Stand-in for the Pangle (TT) ad SDK (not served): SDK start-up state and its ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static TTAdManager manager;

    public static void init(Context context) {
        manager = new TTAdManager();
    }

    public static boolean isInitSuccess() {
        return manager != null;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
