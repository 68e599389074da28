// Stand-in for the Baidu content (CPU) news SDK (not served): a load answers, on the main thread, a page of plain
// placeholder news items made from the request (channel id, page number), one of them typed "ad" when ads are asked
// for; a request with no channel (id below 1) or page (below 1) fails. The app id is not checked: the app has none to give.
package com.baidu.mobads.nativecpu;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AdPlaceholder;

public class NativeCPUManager {

    /** Items of one page, the "ad" item included. */
    static final int PAGE_SIZE = 6;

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
        if (page < 1 || channelId < 1) {
            AdPlaceholder.post(() -> listener.onAdError("no Baidu news for channel " + channelId + " page " + page, -1));
            return;
        }
        List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 1; i <= PAGE_SIZE; i++) {
            items.add(new Item(showAd && i == 3 ? "ad" : "news", "百度资讯 · 频道" + channelId + " 第" + page + "页 · " + i));
        }
        AdPlaceholder.post(() -> listener.onAdLoaded(items));
    }

    /** A placeholder item without pictures; a tap reports a content click (no article page opens). */
    final class Item implements IBasicCPUData {
        final String type, title;

        Item(String type, String title) {
            this.type = type;
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return "百度资讯";
        }

        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        public void handleClick(View view) {
            listener.onContentClick();
        }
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
