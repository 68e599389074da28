package lib.notice.permission.overlay.core.callback;

/**
 * The answer to a request for the overlay permission.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();

    /** The request could not be put to the user. */
    void cancel();
}
