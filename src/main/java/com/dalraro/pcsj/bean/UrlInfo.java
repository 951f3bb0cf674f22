/*
 * Gson model holding a single string read from the key url.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class UrlInfo {

    @SerializedName("url")
    public String url;
}
