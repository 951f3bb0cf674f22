/*
 * Gson model of one city with its code and phone number.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class CityContact {
    @SerializedName("city")
    public String city;
    @SerializedName("code")
    public String code;
    @SerializedName("phone")
    public String phone;

    /**
     * This field has no annotation, so Gson maps it by its own name, and it stays false when that
     * key is absent.
     */
    public boolean selected;
}
