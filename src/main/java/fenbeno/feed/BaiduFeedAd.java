/*
 * Loads a native feed ad for this placement and renders it inside the inherited container as a
 * TextAdView. load checks the activity and container, optionally forces the container width, then
 * requests ads from BaiduNativeManager. The listener either fills the container or reports failure
 * through notifyFail. show does nothing, so the ad appears as a side effect of a successful load.
 * Closing the rendered view hides the container and calls dismiss, which also reports through
 * notifyFail.
 */
package fenbeno.feed;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobad.feeds.BaiduNativeManager;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.jalladex.fenbeno.http.AdBean;
import com.dorromex.ad.core.textad.looperview.TextAdView;

import ad.source.AdSourceItem;

import java.util.List;

public class BaiduFeedAd extends AdSourceItem {

    public BaiduFeedAd(AdBean.AdSource source) {
        super(source);
    }

    @Override
    public void show() {

    }

    @Override
    public void load(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if (container == null) return;
        // A width of 0 means no override; the cast relies on a view whose parent is a
        // RelativeLayout carrying RelativeLayout.LayoutParams.
        if (width != 0 && container.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
            layoutParams.width = width;
        }
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(activity, placeId);
        // Download-type ads ask the user to confirm only when the device is on mobile data, as the
        // policy constant sets.
        baiduNativeManager.loadFeedAd(new RequestParameters.Builder().downloadAppConfirmPolicy(RequestParameters.DOWNLOAD_APP_CONFIRM_ONLY_MOBILE).build(), new BaiduNativeManager.NativeLoadListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // An empty or null list leaves the container unchanged and reports a failure.
                if (list != null && list.size() > 0) {
                    TextAdView feedAdView = new TextAdView(activity);
                    feedAdView.setOnCloseClickListener(() -> {
                        container.setVisibility(View.GONE);
                        dismiss(BaiduFeedAd.this);
                    });
                    feedAdView.setAdData(list);
                    // Clearing first means a repeated successful load replaces the previous ad
                    // view instead of stacking a second one.
                    container.removeAllViews();
                    container.addView(feedAdView);
                } else {
                    notifyFail();
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                BaiduFeedAd.this.notifyFail();
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onLoadFail(String code, String message) {

            }
        });
    }

    public static void dismiss(BaiduFeedAd feedAd) {
        feedAd.notifyFail();
    }
}
