/*
 * Shows a Baidu splash ad directly inside the shared container. Constructing SplashAd starts the
 * request, so no object is kept and show stays empty. Presentation reports show, a click reports
 * click and failure reports fail. Both the ad's dismissal and the closing of its landing page
 * report dismiss, so one ad can produce two dismiss notifications.
 */
package app.ad.splash;

import android.app.Activity;

import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashLpCloseListener;
import com.jalladex.fenbeno.http.AdBean;

import ad.source.AdSourceItem;

public class BaiduSplashAd extends AdSourceItem {

    public BaiduSplashAd(AdBean.AdSource adSource) {
        super(adSource);
    }

    @Override
    public void load(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if(container == null)return;
        // The request size is fixed at 1080 by 1920 and does not use the inherited width and
        // height.
        RequestParameters requestParameters = new RequestParameters.Builder().setHeight(1920).setWidth(1080).build();
        // A null place id reports fail, unlike a missing activity or container, which return
        // silently.
        if(placeId == null){
            notifyFail();
            return;
        }
        new SplashAd(activity,container, new SplashLpCloseListener() {
            @Override
            public void onADLoaded() {
                //success
            }

            @Override
            public void onAdPresent() {
                notifyShow();
            }

            @Override
            public void onAdDismissed() {
                notifyDismiss();
            }

            @Override
            public void onAdFailed(String reason) {
                notifyFail();
            }

            @Override
            public void onAdClick() {
                notifyClick();
            }

            @Override
            public void onLpClosed() {
                notifyDismiss();
            }
        }, placeId, true, requestParameters);
    }

    @Override
    public void show() {

    }
}
