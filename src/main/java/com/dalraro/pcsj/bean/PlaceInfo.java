/*
 * Describes a named place with its province, city, codes, address and coordinates. It is filled by
 * Gson, from an AMap PoiItem search result, or from an AMapLocation fix, and both mapping
 * constructors copy the same set of fields.
 */
package com.dalraro.pcsj.bean;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.google.gson.annotations.SerializedName;

public class PlaceInfo {

    @SerializedName("name")
    public String name;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("cityCode")
    public String cityCode;
    @SerializedName("adCode")
    public String adCode;
    @SerializedName("address")
    public String address;
    @SerializedName("district")
    public String district;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;

    /**
     * Needed because declaring other constructors removes the implicit no-argument one; it leaves
     * every field at its default.
     */
    public PlaceInfo() {
    }

    @Override
    public String toString() {
        // Debug text only: district is left out, and the coordinates are printed inside quotes.
        return "{" +
                "name='" + name + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", adCode='" + adCode + '\'' +
                ", address='" + address + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }

    /**
     * Takes name from the title and address from the snippet. getLatLonPoint must not return null,
     * or this throws NullPointerException. district is not set and stays null.
     */
    public PlaceInfo(PoiItem poiItem) {
        name = poiItem.getTitle();
        province = poiItem.getProvinceName();
        city = poiItem.getCityName();
        cityCode = poiItem.getCityCode();
        adCode = poiItem.getAdCode();
        address = poiItem.getSnippet();
        latitude = poiItem.getLatLonPoint().getLatitude();
        longitude = poiItem.getLatLonPoint().getLongitude();
    }

    /**
     * Takes name from getAoiName and address from getAddress; district is not set here either and
     * stays null.
     */
    public PlaceInfo(AMapLocation location) {
        name = location.getAoiName();
        province = location.getProvince();
        city = location.getCity();
        cityCode = location.getCityCode();
        adCode = location.getAdCode();
        address = location.getAddress();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

}
