/*
 * Gson model of one trip in a list: its times, trade number, start and end place, price, and
 * status given both as an int and as a text description.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class TripItem {

    @SerializedName("createTime")
    public String createTime;
    @SerializedName("departureTime")
    public String departureTime;
    @SerializedName("driverTradeNo")
    public String driverTradeNo;
    @SerializedName("endAddress")
    public String endAddress;
    @SerializedName("endCity")
    public String endCity;
    @SerializedName("price")
    public double price;
    @SerializedName("strokeStatus")
    public int strokeStatus;
    /**
     * Maps a key whose spelling differs from the field name, so renaming the field leaves parsing
     * unchanged.
     */
    @SerializedName("strokeSatusDesc")
    public String strokeStatusDesc;
    @SerializedName("startCity")
    public String startCity;
    @SerializedName("startAddress")
    public String startAddress;
}
