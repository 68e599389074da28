/*
 * Loads an interstitial from the Baidu SDK and shows it as soon as it is ready, turning SDK
 * callbacks into the inherited notifyShow, notifyClick and notifyDismiss events. load returns with
 * no event for a missing or finishing activity or a null placeId. show does nothing, so a single
 * load call both fetches and displays the ad.
 */
package fenbeno.interstitial;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.jalladex.fenbeno.http.AdBean;

import ad.source.AdSourceItem;
import app.base.common.utils.DisplayUtils;
import android.app.Activity;

public class BaiduInterstitialAd extends AdSourceItem {

    public BaiduInterstitialAd(AdBean.AdSource source) {
        super(source);
    }


    @Override
    public void load(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if (placeId==null)return;
        DisplayUtils.px2dp(activity, DisplayUtils.getScreenWidth(activity));
        InterstitialAd xAd = new InterstitialAd(activity, placeId);

        xAd.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                if (xAd != null && xAd.isAdReady()) {
                    xAd.showAd(activity);
                }
            }

            @Override
            public void onAdPresent() {
                notifyShow();
            }

            @Override
            public void onAdClick(InterstitialAd arg0) {
                notifyClick();
            }

            @Override
            public void onAdDismissed() {
                notifyDismiss();
            }

            @Override
            public void onAdFailed(String message) {

                // A load failure is reported as a dismissal, the same event a user close produces,
                // so callers see one closing event in either case.
                notifyDismiss();
            }
        });
        xAd.loadAd();
    }

    @Override
    public void show() {
    }
}
