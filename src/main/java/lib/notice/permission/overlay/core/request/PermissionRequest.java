package lib.notice.permission.overlay.core.request;

import android.app.Activity;

import lib.notice.permission.overlay.core.callback.PermissionCallback;

/**
 * One request for the overlay permission: the screen that asks and where the answer goes.
 */
public class PermissionRequest {
    public final NotificationHelper helper;
    public final Activity activity;
    public final PermissionCallback callback;

    public PermissionRequest(NotificationHelper helper, Activity activity, PermissionCallback callback) {
        this.helper = helper;
        this.activity = activity;
        this.callback = callback;
    }
}
