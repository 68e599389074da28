/*
 * Uses the count of started activities in the shared SplashState to notice when the app leaves the
 * foreground and comes back. When the count drops to zero, onActivityStopped sets pendingShow and
 * records the time. The next onActivityStarted uses up that flag. If the started activity is not
 * one of the two splash screens, a listener is set and the place's interval has passed, it
 * navigates through ARouter to the hot splash route. The counting depends on every start being
 * paired with a stop.
 */
package app.ad.splash2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalladex.fenbeno.http.AdBean;
import com.fennovel.kmwnl.splash.HotSplashActivity;
import com.fennovel.kmwnl.splash.SplashActivity;

import app.ad.config.AdConfigCache;

import java.util.ArrayList;

public class SplashLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final SplashState splashState;

    public SplashLifecycleCallbacks(SplashState splashState) {
        this.splashState = splashState;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count is raised before pendingShow is checked, so the first activity back in the
        // foreground takes the count from 0 to 1.
        splashState.activityCount++;

        if (splashState.pendingShow) {
            // The flag is cleared before any checks, so each return to the foreground gets at most
            // one decision, whatever its outcome.
            splashState.pendingShow = false;

            // the splash activities themselves never trigger the hot splash
            boolean skip = activity == null;
            if (!skip) {
                ArrayList<String> splashActivities = null;
                // The list is built only when a listener exists. With no listener, skip stays
                // false, but navigation is still blocked below.
                if (null != splashState.listener) {
                    splashActivities = new ArrayList<>();
                    splashActivities.add(HotSplashActivity.class.getSimpleName());
                    splashActivities.add(SplashActivity.class.getSimpleName());
                }
                if (splashActivities != null) {
                    for (String name : splashActivities) {
                        // Activities are matched by simple class name, so any class with one of
                        // these simple names is skipped, whatever its package.
                        if (TextUtils.equals(activity.getClass().getSimpleName(), name)) {
                            skip = true;
                            break;
                        }
                    }
                }
            }

            if (!skip && isTimeToShowSplash()) {
                if (null != splashState.listener) {
                    // simply show splash now
                    ARouter.getInstance().build("/wnl/hotSplash").navigation();
                }
            }
        }
    }

    // whether the configured interval has passed since the app went to the background
    private boolean isTimeToShowSplash() {
        AdBean.AdPlace place = AdConfigCache.getInstance().getPlace(splashState.placeId);
        if (place == null) {
            // An unknown placeId never shows the hot splash.
            return false;
        }
        // The interval is scaled by 1000 to match the millisecond clock. For example, an interval
        // of 5 gives 5000.0: a return 6000 ms after the stop shows the splash, while one exactly
        // 5000 ms after does not, because the test is strictly greater.
        float interval = place.getIntervalTime() * 1000.0F;
        return System.currentTimeMillis() - splashState.lastStopTime > interval;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        splashState.activityCount--;
        // Only the last stop marks a pending show. lastStopTime is therefore the moment the app
        // fully left the foreground.
        if (splashState.activityCount == 0) {
            splashState.pendingShow = true;
            splashState.lastStopTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
