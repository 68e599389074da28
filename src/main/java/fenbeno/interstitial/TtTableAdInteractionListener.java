/*
 * Relays render and interaction events of an express interstitial to the TtInterstitialAd held by
 * its TtTableAdLoader, logging each one. A successful render shows the ad over the loader's
 * activity, using the expressAd field the loader set. A render failure is reported as a dismissal,
 * the same event as a user close.
 */
package fenbeno.interstitial;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ad.log.AdLog;

public class TtTableAdInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final TtTableAdLoader loader;

    public TtTableAdInteractionListener(TtTableAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int i) {
        AdLog.debug("TT TableAd onAdClicked");

        loader.ad.notifyClick();
    }

    @Override
    public void onAdDismiss() {
        AdLog.debug("TT TableAd onAdDismiss");
        loader.ad.notifyDismiss();
    }

    @Override
    public void onAdShow(View view, int i) {
        AdLog.debug("TT TableAd onAdShow");
        loader.ad.notifyShow();
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        AdLog.debug("TT TableAd onRenderFail");
        loader.ad.notifyDismiss();
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        AdLog.debug("TT TableAd onRenderSuccess");
        loader.ad.expressAd.showInteractionExpressAd(loader.activity);
    }
}
