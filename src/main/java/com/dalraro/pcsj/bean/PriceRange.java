/*
 * Gson model of a price with its lower and upper bounds, a user id, and a distance read as an int.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class PriceRange {
    @SerializedName("price")
    public double price;
    @SerializedName("userId")
    public String userId;
    @SerializedName("lowPrice")
    public double lowPrice;
    @SerializedName("topPrice")
    public double topPrice;
    @SerializedName("distance")
    public int distance;
}
