/*
 * Loads a UnifiedInterstitialAD and shows it as soon as it is received, forwarding exposure, click
 * and close callbacks to the inherited notify methods. load needs GDTADManager to be initialized;
 * otherwise it reports a dismissal at once, while a missing or finishing activity returns with no
 * event. The ad object lives in the public gdtAd field, which the listener reads when the ad
 * arrives and which show() destroys and clears.
 */
package fenbeno.interstitial;

import com.jalladex.fenbeno.http.AdBean;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import ad.source.AdSourceItem;
import app.base.common.utils.DisplayUtils;
import android.app.Activity;

public class GdtInterstitialAd extends AdSourceItem {
    /**
     * Assigned in load before loadAD is called, so it is set by the time onADReceive runs; show()
     * releases it and sets it to null.
     */
    public UnifiedInterstitialAD gdtAd;

    public GdtInterstitialAd(AdBean.AdSource source) {
        super(source);
    }

    @Override
    public void show() {
        if (gdtAd != null) {
            gdtAd.destroy();
            gdtAd = null;

        }
    }

    @Override
    public void load(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if (!GDTADManager.getInstance().isInitialized()) {
            notifyDismiss();
            return;
        }
        DisplayUtils.px2dp(activity, DisplayUtils.getScreenWidth(activity));
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADClicked() {

                notifyClick();
            }

            @Override
            public void onADClosed() {
                notifyDismiss();
            }


            @Override
            public void onADExposure() {

                notifyShow();
            }


            @Override
            public void onADReceive() {

                gdtAd.show();
            }


            @Override
            public void onVideoCached() {

            }

            // No fill is reported as a dismissal, so callers get the same closing event for a
            // failed load as for a user close.
            @Override
            public void onNoAD(AdError adError) {
                notifyDismiss();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onRenderSuccess() {

            }
        };

        gdtAd = new UnifiedInterstitialAD(activity, placeId, listener);
        gdtAd.loadAD();
    }
}
