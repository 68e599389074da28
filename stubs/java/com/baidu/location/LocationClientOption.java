// Stand-in for the Baidu location SDK (not served): the client's options, kept as set.
package com.baidu.location;

public class LocationClientOption {
    /**
     * Only Hight_Accuracy exists here; the Baidu SDK's enum also has Battery_Saving and
     * Device_Sensors.
     */
    public enum LocationMode {Hight_Accuracy}

    public LocationMode locationMode;
    public boolean needAddress, needNewVersionRgc, openGps, needLocationPoiList;
    public String coorType;
    public int scanSpan;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setIsNeedAddress(boolean need) {
        this.needAddress = need;
    }

    public void setNeedNewVersionRgc(boolean need) {
        this.needNewVersionRgc = need;
    }

    public void setOpenGps(boolean open) {
        this.openGps = open;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        this.needLocationPoiList = need;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
