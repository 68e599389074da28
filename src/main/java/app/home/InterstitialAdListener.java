/*
 * Reports the main-screen interstitial ad's lifecycle to AdEventTracker as main-popup events of
 * the interstitial type. A click, a show and a dismissal each send one event, with 0 as the last
 * value. The view-ready and failure callbacks report nothing.
 */
package app.home;

import android.view.View;

import ad.source.AdListener;
import ad.source.AdPlatform;
import ad.source.AdType;

import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;

import com.fennovel.kmwnl.home.MainActivity;

public class InterstitialAdListener implements AdListener {
    public final MainActivity activity;

    public InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AdPlatform adPlatform) {
        AdEventTracker.instance.mainPopup(adPlatform, AdType.INTERSTITIAL, AdAction.CLICK, 0);
    }

    @Override
    public void onShow(AdPlatform adPlatform) {
        AdEventTracker.instance.mainPopup(adPlatform, AdType.INTERSTITIAL, AdAction.SHOW, 0);
    }

    @Override
    public void onDismiss(AdPlatform adPlatform, boolean allFail) {
        // A dismissal is recorded as a close click whether or not allFail is set.
        AdEventTracker.instance.mainPopup(adPlatform, AdType.INTERSTITIAL, AdAction.CLOSECLICK, 0);
    }

    @Override
    public void onViewReady(View view, AdPlatform adPlatform) {}

    @Override
    public void onFail(AdPlatform adPlatform, boolean allFail) {}
}
