/*
 * Gson model pairing a city name with an adCode read as an int.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class CityInfo {
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("adCode")
    public int adCode;
}
