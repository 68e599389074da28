/*
 * Closes the hot splash screen once its ad ends, whether by failure or by dismissal, using the
 * activity's hasResumed flag as a two-step gate.
 */
package app.splash;

import android.view.View;

import com.fennovel.kmwnl.splash.HotSplashActivity;

import ad.source.AdListener;
import ad.source.AdPlatform;

public class SplashAdCallback implements AdListener {
    public final HotSplashActivity activity;

    public SplashAdCallback(HotSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(AdPlatform adPlatform, boolean allFail) {
        // If the flag is already set, the activity finishes now; otherwise only the flag is set,
        // so a second failure or dismissal finishes it.
        if (activity.hasResumed) {
            activity.finish();
        } else {
            activity.hasResumed = true;
        }
    }

    @Override
    public void onDismiss(AdPlatform platform, boolean allFail) {
        if (activity.hasResumed) {
            activity.finish();
        } else {
            activity.hasResumed = true;
        }
    }

    /**
     * Show, view-ready and click events need no action here.
     */
    @Override
    public void onShow(AdPlatform adPlatform) {}

    @Override
    public void onViewReady(View view, AdPlatform adPlatform) {}

    @Override
    public void onClick(AdPlatform adPlatform) {}
}
