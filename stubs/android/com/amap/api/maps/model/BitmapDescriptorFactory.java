package com.amap.api.maps.model;

/**
 * Stand-in for AMap's marker image factory (see com.amap.api.maps.AMap).
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        // Keeps only the id; AMap decodes the image from it.
        return new BitmapDescriptor(resourceId);
    }
}
