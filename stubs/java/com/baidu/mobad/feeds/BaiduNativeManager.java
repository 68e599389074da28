// Stand-in for the Baidu ad SDK (not served): loads placeholder native (feed) ads.
package com.baidu.mobad.feeds;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.AdPlaceholder;

public class BaiduNativeManager {

    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    /**
     * Unlike the SDK, which asks the ad network, this ignores the request parameters and answers
     * with two text placeholders.
     */
    public void loadFeedAd(RequestParameters parameters, NativeLoadListener listener) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.cannotServe(adPlaceId)) {
                listener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED);
                listener.onLoadFail("-1", "no ad for place id \"" + adPlaceId + "\"");
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse("百度广告 (" + adPlaceId + ")", "广告占位 1"));
            ads.add(new XAdNativeResponse("百度广告 (" + adPlaceId + ")", "广告占位 2"));
            listener.onNativeLoad(ads);
        });
    }

    public interface NativeLoadListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(NativeErrorCode code);

        void onLoadFail(String code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
