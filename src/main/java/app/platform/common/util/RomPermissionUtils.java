package app.platform.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Overlay permission below API 23, where it is granted with the install.
 */
public class RomPermissionUtils {

    public static boolean canDrawOverlays(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_GRANTED;
    }
}
