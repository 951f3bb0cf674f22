package com.amap.api.maps.model;

/**
 * Stand-in for the style of AMap's my-location layer (see com.amap.api.maps.AMap): how it
 * follows the position, its icon and anchor, and whether it shows.
 */
public class MyLocationStyle {
    private int type;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }
}
