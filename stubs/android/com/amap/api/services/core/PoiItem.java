/*
 * Unlike AMap's PoiItem (an id, point, title and snippet, then setters), this stub's constructor
 * takes every field and keeps no id.
 */
package com.amap.api.services.core;

/**
 * Stand-in for AMap's search SDK (its POI server cannot be had): one place of a search result.
 */
public class PoiItem {
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String cityName;
    private final String cityCode;
    private final String adCode;

    public PoiItem(LatLonPoint point, String title, String snippet, String provinceName, String cityName,
                   String cityCode, String adCode) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
