/*
 * Keeps the two most recently resumed distinct activities and, on every resume, passes the
 * activity to the process-wide PermissionDispatcher. That lets a pending overlay-permission
 * request be answered when its own screen returns from the settings screen. Only the resume and
 * destroy callbacks do any work.
 */
package lib.notice.permission.overlay.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import lib.notice.permission.overlay.core.request.NotificationHelper;
import lib.notice.permission.overlay.core.request.PermissionDispatcher;

/**
 * Follows the app's screens, so that a permission request is answered when its screen comes back.
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static LifecycleTracker instance;

    public Activity currentActivity;
    public Activity previousActivity;

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming the same activity again, as after coming back from a settings screen, leaves
        // previousActivity untouched, so the pair shifts only when a different screen comes to the
        // front.
        if (activity != currentActivity) {
            previousActivity = currentActivity;
            currentActivity = activity;
        }
        // The handler is held as Object; instanceof is false for null, so resumes before any
        // dispatcher is installed do nothing.
        Object handler = NotificationHelper.instance.permissionHandler;
        if (handler instanceof PermissionDispatcher) {
            ((PermissionDispatcher) handler).onResumed(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Both slots are checked on every destroy so neither keeps a finished activity; afterwards
        // either may be null.
        if (activity == currentActivity) {
            currentActivity = null;
        }
        if (activity == previousActivity) {
            previousActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
