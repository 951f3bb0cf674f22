/*
 * Gson model for a group of orders that share one time value, with each HomeOrderItem holding the
 * route, price, status and passenger count. Both toString methods build debug text from a few
 * fields only.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeOrderBean {
    @SerializedName("time")
    public String time;
    @SerializedName("list")
    public List<HomeOrderItem> list;

    @Override
    public String toString() {
        // Delegates to List.toString, so each item prints through HomeOrderItem.toString, and a
        // null list prints as null.
        return "HomeOrderBean{" +
                "time='" + time + '\'' +
                ", list=" + list +
                '}';
    }


    public static class HomeOrderItem {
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
        @SerializedName("startAddress")
        public String startAddress;
        @SerializedName("startCity")
        public String startCity;
        @SerializedName("price")
        public double price;
        /**
         * Gson reads the key given in the annotation, which differs from the field name, so
         * renaming the field does not change parsing.
         */
        @SerializedName("strokeSatusDesc")
        public String strokeStatusDesc;
        @SerializedName("strokeStatus")
        public int strokeStatus;
        @SerializedName("passengerNumber")
        public int passengerNumber;

        @Override
        public String toString() {
            // Labels itself ListBean and prints only the start city, trade number and departure
            // time.
            return "ListBean{" +
                    "startCity='" + startCity + '\'' +
                    ", driverTradeNo='" + driverTradeNo + '\'' +
                    ", departureTime='" + departureTime + '\'' +
                    '}';
        }
    }

}
