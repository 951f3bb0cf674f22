package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Stand-in for AMap's camera move (see AMap): a new position, a new zoom, or a region to show.
 * A region is shown centred at the middle of its bounds; bounds without points leave the camera
 * where it is.
 */
public class CameraUpdate {
    private final CameraPosition position;
    private final Float zoom;
    private final LatLngBounds bounds;

    CameraUpdate(CameraPosition position, Float zoom, LatLngBounds bounds) {
        this.position = position;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        if (zoom != null) {
            return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
        }
        if (bounds.southwest == null) {
            return current;
        }
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        // The zoom stays as it was; AMap also zooms so the whole region fits.
        return new CameraPosition(centre, current.zoom, current.tilt, current.bearing);
    }
}
