/*
 * Gson model holding a single string read from the key qrcode.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class QrCodeInfo {

    @SerializedName("qrcode")
    public String qrcode;
}
