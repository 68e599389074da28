// Stand-in for the Baidu ad SDK (not served): splash ad callbacks.
package com.baidu.mobads;

public interface SplashLpCloseListener {
    void onADLoaded();

    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdClick();

    void onLpClosed();
}
