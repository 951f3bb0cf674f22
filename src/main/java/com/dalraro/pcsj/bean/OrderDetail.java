/*
 * Gson model of one trip with its passengers. stroke holds the driver-side trip with its
 * addresses, times, price and amounts, and passengerList holds one PassengerOrder per passenger
 * with that passenger's price, payment and status. Prices and amounts are parsed as double, so
 * sums of them carry floating-point rounding.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {

    @SerializedName("stroke")
    public StrokeInfo stroke;
    @SerializedName("passengerList")
    public List<PassengerOrder> passengerList;

    public static class StrokeInfo {
        @SerializedName("driverTradeNo")
        public String driverTradeNo;
        @SerializedName("startAddress")
        public String startAddress;
        @SerializedName("endCode")
        public int endCode;
        @SerializedName("endAddress")
        public String endAddress;
        @SerializedName("price")
        public double price;
        @SerializedName("incomeAmount")
        public double incomeAmount;
        /**
         * Declared as a String from the key strokeSatus, unlike the int status in PassengerOrder,
         * and Gson turns a JSON number into its text form here.
         */
        @SerializedName("strokeSatus")
        public String strokeStatus;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("departureTime")
        public String departureTime;
        @SerializedName("startProvince")
        public String startProvince;
        @SerializedName("startCity")
        public String startCity;
        @SerializedName("endProvince")
        public String endProvince;
        @SerializedName("endCity")
        public String endCity;
        @SerializedName("receiveAmount")
        public double receiveAmount;
    }

    public static class PassengerOrder {
        @SerializedName("departureTime")
        public String departureTime;
        @SerializedName("payType")
        public int payType;
        @SerializedName("passengerTradeNo")
        public String passengerTradeNo;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("name")
        public String name;
        @SerializedName("endAddress")
        public String endAddress;
        @SerializedName("price")
        public double price;
        /**
         * Read from its own key, apart from price; neither value is derived from the other in this
         * class.
         */
        @SerializedName("realPrice")
        public double realPrice;
        @SerializedName("strokeStatus")
        public int strokeStatus;
        @SerializedName("startAddress")
        public String startAddress;
        @SerializedName("payName")
        public String payName;
    }

}
