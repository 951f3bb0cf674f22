package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for a marker on AMap's map (see com.amap.api.maps.AMap): what it was added with, and
 * its removal from the map's markers.
 */
public class Marker {
    private final MarkerOptions options;
    private final List<Marker> shownOn;

    public Marker(MarkerOptions options, List<Marker> shownOn) {
        this.options = options;
        this.shownOn = shownOn;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public void remove() {
        shownOn.remove(this);
    }
}
