/*
 * Fetches a GDT splash ad and shows it in the shared container in a single call, with every
 * outcome handled by one listener field. The SDK must be initialized first, or the load fails
 * immediately. Presentation reports show, a click reports click, dismissal reports dismiss and no
 * ad reports fail, while exposure, load and countdown ticks are only logged. show is empty.
 */
package app.ad.splash;

import android.app.Activity;

import com.jalladex.fenbeno.http.AdBean;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import ad.source.AdSourceItem;
import app.ad.log.AdLog;

public class GdtSplashAd extends AdSourceItem {

    public GdtSplashAd(AdBean.AdSource adSource) {
        super(adSource);
    }

    @Override
    public void load(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if (container == null) return;
        // Unlike a missing activity or container, which return silently, an uninitialized SDK is
        // reported as a failure.
        if (!GDTADManager.getInstance().isInitialized()) {
            notifyFail();
            return;
        }
        SplashAD splashAD = new SplashAD(activity, placeId, mSplashADListener);
        splashAD.fetchAndShowIn(container);
    }

    @Override
    public void show() {

    }

    /**
     * Built with the instance, so every callback reports through this item's notify methods.
     */
    private SplashADListener mSplashADListener = new SplashADListener() {
        @Override
        public void onNoAD(AdError error) {
            AdLog.debug("TX SplashAd onNoAD : " + error.getErrorMsg());
            notifyFail();
        }

        @Override
        public void onADDismissed() {
            AdLog.debug("TX SplashAd onADDismissed");
            notifyDismiss();
        }

        @Override
        public void onADExposure() {
            AdLog.debug("TX SplashAd onADExposure");
        }

        @Override
        public void onADClicked() {
            AdLog.debug("TX SplashAd onADClicked");
            notifyClick();
        }

        @Override
        public void onADLoaded(long expireTime) {
            AdLog.debug("TX SplashAd onADLoaded");
        }

        @Override
        public void onADPresent() {
            AdLog.debug("TX SplashAd onADPresent");
            notifyShow();
        }

        // Called repeatedly as the countdown runs, and it only logs.
        @Override
        public void onADTick(long timeLeft) {
            AdLog.debug("TX SplashAd onADTick");
        }
    };
}
