// Stand-in for the AMap location SDK (not served): a started client reports, on the main thread,
// the fix that the setting handwnl.location gives ("lat,lng,province,city,district[,street]"),
// or a failure when it is unset or unreadable. No real positioning.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** The setting (a Java system property) holding the position and address to report. */
    public static final String SETTING = "handwnl.location";

    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(AMapLocation.fromSetting(System.getProperty(SETTING)));
            }
        });
    }

    public void stopLocation() {
        started = false;
    }
}
