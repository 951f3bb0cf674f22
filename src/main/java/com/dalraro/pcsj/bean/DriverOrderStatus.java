/*
 * Gson model of a driver's trip state: the trip number, its status and seat counts, and two lists
 * of passengers. Each PassengerInfo carries one passenger's trade number, mobile, remark and start
 * and end places, and only the start is given as coordinates.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverOrderStatus {

    @SerializedName("driverTradeNo")
    public String driverTradeNo;
    @SerializedName("strokeStatus")
    public int strokeStatus;
    @SerializedName("haveConfirm")
    public int haveConfirm;
    @SerializedName("bookSeats")
    public int bookSeats;
    /**
     * This list and backList are null when their keys are missing from the JSON, because Gson does
     * not create empty lists for absent keys.
     */
    @SerializedName("waitList")
    public List<PassengerInfo> waitList;
    @SerializedName("backList")
    public List<PassengerInfo> backList;

    public static class PassengerInfo {

        @SerializedName("passengerTradeNo")
        public String passengerTradeNo;
        @SerializedName("startCode")
        public int startCode;
        @SerializedName("startAddress")
        public String startAddress;
        @SerializedName("endAddress")
        public String endAddress;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("source")
        public int source;
        @SerializedName("remark")
        public String remark;
        @SerializedName("startProvince")
        public String startProvince;
        @SerializedName("endProvince")
        public String endProvince;
        @SerializedName("startCity")
        public String startCity;
        @SerializedName("endCity")
        public String endCity;
        @SerializedName("name")
        public String name;
        /**
         * Only the start point has coordinates here, so the end is known by address, city and
         * province alone.
         */
        @SerializedName("startLongitude")
        public double startLongitude;
        @SerializedName("startLatitude")
        public double startLatitude;
    }

}
