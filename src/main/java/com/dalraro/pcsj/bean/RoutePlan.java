/*
 * Gson model pairing a start and an end PlaceInfo with an int read from the key num.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class RoutePlan {
    @SerializedName("start")
    public PlaceInfo start;
    @SerializedName("end")
    public PlaceInfo end;
    @SerializedName("num")
    public int num;
}
