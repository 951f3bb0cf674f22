/*
 * Gson model of one trip's status with two counters, havePayCount and confirmCount, each zero when
 * its key is absent.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class TripStatusCount {

    @SerializedName("driverTradeNo")
    public String driverTradeNo;
    @SerializedName("strokeStatus")
    public int strokeStatus;
    @SerializedName("havePayCount")
    public int havePayCount;
    @SerializedName("confirmCount")
    public int confirmCount;
}
