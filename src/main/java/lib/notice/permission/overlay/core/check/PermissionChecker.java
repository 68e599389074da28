package lib.notice.permission.overlay.core.check;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

import app.platform.common.util.RomPermissionUtils;

/**
 * Whether the app may draw over other apps (the overlay permission).
 */
public class PermissionChecker {
    /** Makers whose own system manages the overlay permission. */
    static final String[] SPECIAL_ROMS = {"huawei", "oppo", "vivo", "meizu"};

    public static boolean isSpecialRom() {
        String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String rom : SPECIAL_ROMS) {
            if (maker.contains(rom)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.canDrawOverlays(context) : RomPermissionUtils.canDrawOverlays(context);
    }
}
