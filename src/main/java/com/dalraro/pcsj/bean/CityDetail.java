/*
 * Gson model of one city record: names and codes as strings, a numeric type, and a position given
 * as latitude and longitude.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class CityDetail {
    @SerializedName("code")
    public String code;
    @SerializedName("city")
    public String city;
    @SerializedName("pinyin")
    public String pinyin;
    @SerializedName("jianpin")
    public String jianpin;
    @SerializedName("type")
    public int type;
    @SerializedName("adcode")
    public String adCode;
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
}
