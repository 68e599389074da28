// Stand-in for the Baidu content (CPU) news SDK (not served): it has no news, so every load reports an error.
package com.baidu.mobads.nativecpu;

import android.content.Context;

import java.util.List;

import standin.AdPlaceholder;

public class NativeCPUManager {

    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setLpFontSize(CpuLpFontSize size) {
    }

    public void setLpDarkMode(boolean dark) {
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(int page, int channelId, boolean showAd) {
        AdPlaceholder.post(() -> listener.onAdError("no Baidu news for channel " + channelId, -1));
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onAdImpression();

        void onAdClick();

        void onAdStatusChanged(String appPackageName);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onContentClick();

        void onContentImpression();
    }
}
