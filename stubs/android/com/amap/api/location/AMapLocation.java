package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location SDK (the device's positioning cannot run here): a position fix
 * with the address parts that AMap's reverse geocoding adds. AMapLocationClient fills it.
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String aoiName;
    String province;
    String city;
    String cityCode;
    String adCode;
    String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
