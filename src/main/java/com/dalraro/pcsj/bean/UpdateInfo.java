/*
 * Gson model of an update notice: a flag, a download URL, a description, and the new version as
 * both an int code and a display string.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo {
    @SerializedName("updateFlag")
    public int updateFlag;
    @SerializedName("updateUrl")
    public String updateUrl;
    @SerializedName("updateDescription")
    public String updateDescription;
    @SerializedName("updateVersionCode")
    public int updateVersionCode;
    @SerializedName("updateVersion")
    public String updateVersion;
}
