/*
 * Gson model of a driver and vehicle record: licence numbers, names, car details, dates and photo
 * addresses as strings, plus a city and an int status.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class VehicleAuth {

    @SerializedName("licenseNumber")
    public String licenseNumber;
    /**
     * Every date here is a String that no code in this class parses, so its format is whatever the
     * JSON supplies.
     */
    @SerializedName("firstIssueDate")
    public String firstIssueDate;
    @SerializedName("effectiveDateStart")
    public String effectiveDateStart;
    @SerializedName("effectiveDateEnd")
    public String effectiveDateEnd;
    @SerializedName("allowCarType")
    public String allowCarType;
    @SerializedName("vehicleOwnerName")
    public String vehicleOwnerName;
    @SerializedName("name")
    public String name;
    @SerializedName("carLicenseNumber")
    public String carLicenseNumber;
    @SerializedName("carType")
    public String carType;
    @SerializedName("carColor")
    public String carColor;
    @SerializedName("registrationDate")
    public String registrationDate;
    @SerializedName("driverLicensePhoto")
    public String driverLicensePhoto;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("adCode")
    public String adCode;
    @SerializedName("travelLicensePhoto")
    public String travelLicensePhoto;
    /**
     * The only field that is not a string; it is zero when the key is absent.
     */
    @SerializedName("authenStatus")
    public int authenStatus;

}
