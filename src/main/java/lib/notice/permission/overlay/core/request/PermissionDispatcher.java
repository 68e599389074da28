package lib.notice.permission.overlay.core.request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import lib.notice.permission.overlay.core.check.PermissionChecker;

/**
 * Puts a request for the overlay permission to the user on the system's settings screen, and answers it when the
 * asking screen comes back (LifecycleTracker calls onResumed).
 */
public class PermissionDispatcher {
    /** The request waiting for the user to come back from the settings screen. */
    public PermissionRequest pending;

    public PermissionDispatcher(PermissionRequest pending) {
        this.pending = pending;
    }

    /** On the makers named in roms the permission sits on the app's details page. */
    public void requestPermission(Activity activity, PermissionRequest request, String[] roms) {
        boolean rom = false;
        for (String name : roms) {
            rom |= Build.MANUFACTURER.equalsIgnoreCase(name);
        }
        Intent intent = new Intent(rom ? Settings.ACTION_APPLICATION_DETAILS_SETTINGS : Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
            pending = request;
        } catch (ActivityNotFoundException e) {
            request.callback.cancel();
        }
    }

    public void onResumed(Activity activity) {
        PermissionRequest request = pending;
        if (request != null && request.activity == activity) {
            pending = null;
            if (PermissionChecker.hasPermission(activity)) {
                request.callback.onGranted();
            } else {
                request.callback.onDenied();
            }
        }
    }
}
