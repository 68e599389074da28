/*
 * Relays a floating weather ad's lifecycle callbacks to AdEventTracker's weatherSuspension events
 * and to the WeatherFloatAdView it serves. onShow sets shown, which later decides whether
 * onDismiss records a close or an error. onClick stores the clicked platform on the view, and
 * onDismiss also hides the view's ad container.
 */
package app.core.weather.mid.ad.sdk.floatad;

import android.view.View;

import com.dorromex.weather.mid.ad.sdk.floatad.WeatherFloatAdView;

import ad.source.AdListener;
import ad.source.AdPlatform;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;

public class FloatAdListener implements AdListener {

    public final WeatherFloatAdView adView;
    /**
     * Set once the ad has shown, so a later dismissal is a close and not a failure.
     */
    public boolean shown;

    public FloatAdListener(WeatherFloatAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onViewReady(View adView, AdPlatform platform) {

    }

    @Override
    public void onShow(AdPlatform platform) {
        shown = true;
        AdEventTracker.instance.weatherSuspension(platform, AdAction.SHOW);
    }

    @Override
    public void onFail(AdPlatform platform, boolean allFail) {
        AdEventTracker.instance.weatherSuspension(platform, AdAction.ERROR);
    }

    @Override
    public void onClick(AdPlatform currentAdPlatform) {
        // Overwritten on every click, so the view keeps the most recently clicked platform.
        adView.currentAdPlatform = currentAdPlatform;
        AdEventTracker.instance.weatherSuspension(currentAdPlatform, AdAction.CLICK);
    }

    @Override
    public void onDismiss(AdPlatform platform, boolean allFail) {
        AdEventTracker.instance.weatherSuspension(platform, shown ? AdAction.CLOSECLICK : AdAction.ERROR);
        // 隐藏悬浮广告容器
        adView.handler.post(() -> {
            if (adView.adContainer != null) {
                adView.adContainer.setVisibility(View.GONE);
            }
        });
    }
}
