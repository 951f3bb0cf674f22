package com.amap.api.location;

/**
 * Stand-in for AMap's location SDK (the device's positioning cannot run here): receives fixes.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
