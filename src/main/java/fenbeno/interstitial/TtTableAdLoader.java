/*
 * Receives the express interstitial load result for a TtInterstitialAd and keeps the activity to
 * show it on. An error, or a null or empty list, reports a dismissal. Otherwise the first ad is
 * stored in the item's expressAd field and rendered, and it is given a
 * TtTableAdInteractionListener that shows it once rendering succeeds.
 */
package fenbeno.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ad.log.AdLog;

import java.util.List;

public class TtTableAdLoader implements TTAdNative.NativeExpressAdListener {

    public final TtInterstitialAd ad;
    public final Activity activity;

    public TtTableAdLoader(TtInterstitialAd ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.debug("TT tableAd onError code:" + code + ", message: " + message);
        ad.notifyDismiss();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
        if (ttNativeExpressAds == null || ttNativeExpressAds.size() <= 0) {
            AdLog.debug("TT TableAd onNoAd");
            ad.notifyDismiss();
        } else {
            ad.expressAd = ttNativeExpressAds.get(0);
            ad.expressAd.render();
            ad.expressAd.setExpressInteractionListener(new TtTableAdInteractionListener(this));
        }
    }
}
