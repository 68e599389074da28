/*
 * Loads one TT native express ad for the place id and shows it in the shared container once the
 * SDK reports a successful render. The load path runs an SDK check, then activity and container
 * checks, an optional container resize and finally the slot request. The load callback keeps the
 * first ad and attaches its interaction and dislike callbacks before calling render, so the render
 * callbacks are in place before rendering starts. Clicks, exposure, render failure and a dislike
 * choice map to the base-class click, show, fail and dismiss notifications. show is empty, and
 * load does all the work.
 */
package app.ad.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalladex.fenbeno.http.AdBean;

import ad.source.AdSourceItem;
import app.ad.log.AdLog;
import app.base.common.utils.DisplayUtils;

import java.util.List;

public class TtNativeAd extends AdSourceItem {

    /**
     * Holds the first ad from the most recent load callback.
     */
    public TTNativeExpressAd expressAd;

    public TtNativeAd(AdBean.AdSource adSource) {
        super(adSource);
    }

    @Override
    public void load(Activity activity) {
        // This check runs before the activity and container checks, so an uninitialized SDK
        // reports fail even when those are missing, while a missing activity or container on its
        // own returns silently.
        if (!TTAdSdk.isInitSuccess()) {
            notifyFail();
            return;
        }
        if (activity == null || activity.isFinishing()) return;
        if (container == null) return;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // For closeable items the container's layout params get the configured width and height
        // passed through dp2px. Only LinearLayout and FrameLayout parents are handled, and any
        // other parent type keeps its params unchanged.
        if (closeable) {
            if (container != null && container.getParent() != null) {
                if (container.getParent() instanceof LinearLayout) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
                    params.width = DisplayUtils.dp2px(activity, width);
                    params.height = DisplayUtils.dp2px(activity, height);
                } else if (container.getParent() instanceof FrameLayout) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
                    params.width = DisplayUtils.dp2px(activity, width);
                    params.height = DisplayUtils.dp2px(activity, height);
                }
            }
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(placeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                .build();
        mTTAdNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.debug("TT NewsTemplate onError code:" + code + ", message: " + message);
                notifyFail();
            }
            @Override
            public void onNativeExpressAdLoad(final List<TTNativeExpressAd> templateAds) {
                // A null or empty list reports fail, while a null first element below returns
                // without any notification.
                if (templateAds == null || templateAds.size() == 0) {
                    notifyFail();
                    return;
                }
                expressAd = templateAds.get(0);
                if (expressAd == null) return;
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdLog.debug("TT NewsTemplate onAdClicked");
                        notifyClick();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdLog.debug("TT NewsTemplate onAdShow");
                        notifyShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        AdLog.debug("TT NewsTemplate onRenderFail");
                        notifyFail();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        AdLog.debug("TT NewsTemplate onRenderSuccess");
                        // The listener receives the rendered view before it is moved into the
                        // container.
                        if (listener != null) listener.onViewReady(view, getPlatform());
                        try {
                            if (view != null) {
                                // Removes every child of the view's old parent, not only this
                                // view, so the addView below can take it.
                                if (view.getParent() != null) {
                                    ((ViewGroup) view.getParent()).removeAllViews();
                                }
                                if (container != null) {
                                    container.setVisibility(View.VISIBLE);
                                    container.removeAllViews();
                                    container.addView(view);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The dislike dialog is bound to the loading activity. Choosing any reason clears
                // and hides the container and reports dismiss, while cancelling leaves the ad in
                // place.
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        if (container != null) {
                            container.removeAllViews();
                            container.setVisibility(View.GONE);
                        }
                        notifyDismiss();
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                // Rendering starts only after both callbacks are set, so onRenderSuccess and
                // onRenderFail reach the listener above.
                expressAd.render();
            }
        });
    }

    @Override
    public void show() {

    }
}
