/*
 * Gson body carrying a single driverTradeNo string, serialized under the same key.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class TradeRequest {
    @SerializedName("driverTradeNo")
    public String driverTradeNo;
}
