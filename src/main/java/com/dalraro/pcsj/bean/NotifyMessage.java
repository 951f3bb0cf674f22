/*
 * Gson model of a notification: a numeric type, a title, and the passenger and driver trade
 * numbers it refers to.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class NotifyMessage {

    @SerializedName("notifyType")
    public int notifyType;
    @SerializedName("title")
    public String title;
    @SerializedName("passengerTradeNo")
    public String passengerTradeNo;
    @SerializedName("driverTradeNo")
    public String driverTradeNo;
}
