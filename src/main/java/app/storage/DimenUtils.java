package app.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import app.startup.BaseApplication;
import app.stats.event.AnalyticsEvents;
import app.stats.event.EventReporter;

/**
 * App resources and package facts, and the report of the named analytics events.
 */
public class DimenUtils {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(BaseApplication.instance, colorId);
    }

    public static String getString(int stringId) {
        return BaseApplication.instance.getString(stringId);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return new PackageInfo();
        }
    }

    public static String getVersionName() {
        return packageInfo(BaseApplication.instance).versionName;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /**
     * Reports the event under its group key (ID_APP).
     */
    public static void onEvent(AnalyticsEvents event) {
        EventReporter.INSTANCE.reportApp("ID_APP", event.getType().name(), event.name());
    }

    /**
     * Whether a location provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
