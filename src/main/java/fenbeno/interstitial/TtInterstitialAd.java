/*
 * Loads an ad through TTAdSdk in one of two forms chosen by the inherited fullScreen flag: a
 * full-screen video handled inline, or an interaction express ad handed to TtTableAdLoader. Both
 * paths show the ad as soon as it is ready and report show, click and close through the inherited
 * notify methods, with failures reported as dismissals. The SDK must be initialized first;
 * otherwise load reports a dismissal at once, even before the activity is checked. The two public
 * fields hold the loaded ads so later callbacks and the helper listeners can reach them.
 */
package fenbeno.interstitial;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalladex.fenbeno.http.AdBean;

import ad.source.AdSourceItem;
import app.base.common.utils.DisplayUtils;
import android.app.Activity;

public class TtInterstitialAd extends AdSourceItem {

    public TTNativeExpressAd expressAd;
    public TTFullScreenVideoAd fullScreenAd;

    public TtInterstitialAd(AdBean.AdSource source) {
        super(source);
    }

    @Override
    public void show() {

    }

    @Override
    public void load(Activity activity) {
        if (!TTAdSdk.isInitSuccess()) {
            notifyDismiss();
            return;
        }
        if (activity == null || activity.isFinishing()) return;
        // The express size is the screen width in dp minus 40, used for both sides; for example,
        // if px2dp returns 360, the slot asks for 320 by 320.
        int width = DisplayUtils.px2dp(activity, DisplayUtils.getScreenWidth(activity)) - 40;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(placeId) //广告位id
                .setSupportDeepLink(true).setAdCount(1)
                .setOrientation(TTAdConstant.VERTICAL)
                .setExpressViewAcceptedSize(width, width) //广告期望模板绘制的大小
                .build();

        if (fullScreen) {
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    //加载失败
                    notifyDismiss();
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    // Stored in the field because the ad is shown later in
                    // onFullScreenVideoCached, which receives no ad argument.
                    fullScreenAd = ad;
                    if (ad != null) {
                        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdVideoBarClick() {
                                notifyClick();

                            }

                            @Override
                            public void onAdShow() {
                                notifyShow();
                            }

                            @Override
                            public void onAdClose() {

                                notifyDismiss();
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onSkippedVideo() {

                            }
                        });
                    }
                }

                @Override
                public void onFullScreenVideoCached() {
                    if (fullScreenAd != null) {
                        fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.HOME_OPEN_BONUS, null);
                        // Clearing the field stops a second cached callback from showing the same
                        // ad again; if no ad was stored, the cached callback reports a dismissal
                        // instead.
                        fullScreenAd = null;
                    } else {
                        notifyDismiss();
                    }

                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

                }
            });
        } else {
            mTTAdNative.loadInteractionExpressAd(adSlot, new TtTableAdLoader(this,activity));
        }
    }
}
