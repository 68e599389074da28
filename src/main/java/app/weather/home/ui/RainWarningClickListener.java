/*
 * Ad callback for the rain warning screen that reports ad clicks and impressions to
 * AdEventTracker's rainWarning event, tagged with the platform that served the ad. The view-ready,
 * failure and dismiss callbacks do nothing, so an ad failing on every platform is not reported
 * here.
 */
package app.weather.home.ui;

import android.view.View;

import com.dorromex.weather.module.weather.RainWarningActivity;

import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;
import ad.source.AdListener;
import ad.source.AdPlatform;

public class RainWarningClickListener implements AdListener {
    public final RainWarningActivity activity;

    public RainWarningClickListener(RainWarningActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(AdPlatform adPlatform) {
        AdEventTracker.instance.rainWarning(adPlatform, AdAction.CLICK);
    }

    @Override
    public void onShow(AdPlatform adPlatform) {
        AdEventTracker.instance.rainWarning(adPlatform, AdAction.SHOW);
    }

    @Override
    public void onViewReady(View view, AdPlatform adPlatform) {

    }

    @Override
    public void onFail(AdPlatform adPlatform, boolean allFail) {

    }

    @Override
    public void onDismiss(AdPlatform adPlatform, boolean allFail) {

    }
}
