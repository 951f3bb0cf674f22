/*
 * Gson body describing a route. For both start and end it carries the province, city, district,
 * name, address, coordinates and a code, followed by a price, the int initSeat and a QR code
 * string.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class RouteRequest {
    @SerializedName("startProvince")
    public String startProvince;
    @SerializedName("startCity")
    public String startCity;
    @SerializedName("startDistrict")
    public String startDistrict;
    @SerializedName("startName")
    public String startName;
    @SerializedName("startAddress")
    public String startAddress;
    @SerializedName("startLongitude")
    public double startLongitude;
    @SerializedName("startLatitude")
    public double startLatitude;
    /**
     * Codes are strings here, while CityInfo reads adCode as an int, so values passed between the
     * two need conversion.
     */
    @SerializedName("startCode")
    public String startCode;
    @SerializedName("endProvince")
    public String endProvince;
    @SerializedName("endCity")
    public String endCity;
    @SerializedName("endDistrict")
    public String endDistrict;
    @SerializedName("endName")
    public String endName;
    @SerializedName("endAddress")
    public String endAddress;
    @SerializedName("endLongitude")
    public double endLongitude;
    @SerializedName("endLatitude")
    public double endLatitude;
    @SerializedName("endCode")
    public String endCode;
    @SerializedName("price")
    public double price;
    @SerializedName("initSeat")
    public int initSeat;
    @SerializedName("qrCode")
    public String qrCode;
}
