package com.amap.api.maps.model;

/**
 * Stand-in for AMap's marker image (see com.amap.api.maps.AMap): the drawable resource it shows.
 */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
