// Stand-in for the AMap location SDK (not served): the client's options, which the stand-in keeps.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {Hight_Accuracy}

    public AMapLocationMode locationMode;
    public long interval;

    public void setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
