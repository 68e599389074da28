/*
 * Loads a TT splash ad for the place id and, once it arrives, puts its splash view into the shared
 * container. Unlike the other splash items, every precondition except the activity check reports
 * fail: an uninitialized SDK, a missing container and a null place id. Load errors and the timeout
 * report fail, exposure reports show and a click reports click. Both skipping and the end of the
 * countdown report dismiss. show is empty.
 */
package app.ad.splash;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalladex.fenbeno.http.AdBean;

import ad.source.AdSourceItem;
import app.ad.log.AdLog;

public class TtSplashAd extends AdSourceItem {
    public TtSplashAd(AdBean.AdSource adSource) {
        super(adSource);
    }

    @Override
    public void load(Activity activity) {
        if (!TTAdSdk.isInitSuccess()) {
            notifyFail();
            return;
        }
        // A null or finishing activity is the one case that returns without a notification.
        if (activity == null || activity.isFinishing()) return;
        if (container == null) {
            notifyFail();
            return;
        }
        if(placeId == null){
            notifyFail();
            return;
        }
        // The accepted size is fixed at 1080 by 1920 rather than the inherited width and height.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placeId)//广告位id
                .setExpressViewAcceptedSize(1080, 1920)
                .build();
        AdLog.debug("TT SplashAd load : " + placeId);
        // The trailing 3500 is the load timeout in milliseconds passed to the SDK; when it runs
        // out, onTimeout reports fail.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.debug("TT SplashAd onError code : " + code + " message: " + message);
                notifyFail();
            }

            @Override
            public void onTimeout() {
                AdLog.debug("TT SplashAd onTimeout");
                notifyFail();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                AdLog.debug("TT SplashAd onSplashAdLoad");
                // A null ad is treated as a failure, the same as an error.
                if (ad == null) {
                    notifyFail();
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdLog.debug("TT SplashAd onAdClicked");
                        notifyClick();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdLog.debug("TT SplashAd onAdShow");
                        notifyShow();
                    }

                    @Override
                    public void onAdSkip() {
                        AdLog.debug("TT SplashAd onAdSkip");
                        notifyDismiss();
                    }

                    @Override
                    public void onAdTimeOver() {
                        AdLog.debug("TT SplashAd onAdTimeOver");
                        notifyDismiss();
                    }
                });
                // Rechecks the activity because it may have started finishing while the request
                // was in flight; a null view or a finishing activity reports fail instead of
                // attaching anything.
                if (view != null && container != null && activity != null && !activity.isFinishing()) {
                    container.removeAllViews();
                    container.addView(view);
                } else notifyFail();
            }
        }, 3500);
    }

    @Override
    public void show() {

    }
}
