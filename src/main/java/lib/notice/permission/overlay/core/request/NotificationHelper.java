package lib.notice.permission.overlay.core.request;

import android.app.NotificationManager;

/**
 * What the overlay-permission requests share in the process.
 */
public class NotificationHelper {
    public static final NotificationHelper instance = new NotificationHelper();

    public NotificationManager notificationManager;
    /** The PermissionDispatcher that puts the requests to the user. */
    public Object permissionHandler;
}
