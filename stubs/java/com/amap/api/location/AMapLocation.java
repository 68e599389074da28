// Stand-in for the AMap location SDK (not served): one location result, read from the setting
// that AMapLocationClient names.
package com.amap.api.location;

/**
 * Unlike the AMap SDK, whose AMapLocation extends android.location.Location, this stub is a plain
 * class and cannot be passed where a Location is expected.
 */
public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    /** Error code of the stand-in when the setting gives no position. */
    public static final int LOCATION_FAILURE = 1;

    private int errorCode = LOCATION_FAILURE;
    private double latitude, longitude;
    private String province, city, district, street;

    static AMapLocation fromSetting(String setting) {
        AMapLocation location = new AMapLocation();
        String[] parts = setting == null ? new String[0] : setting.split(",", -1);
        if (parts.length >= 5) {
            try {
                location.latitude = Double.parseDouble(parts[0].trim());
                location.longitude = Double.parseDouble(parts[1].trim());
                location.province = parts[2].trim();
                location.city = parts[3].trim();
                location.district = parts[4].trim();
                location.street = parts.length > 5 ? parts[5].trim() : "";
                location.errorCode = LOCATION_SUCCESS;
            } catch (NumberFormatException e) {
                location.errorCode = LOCATION_FAILURE;
            }
        }
        return location;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
