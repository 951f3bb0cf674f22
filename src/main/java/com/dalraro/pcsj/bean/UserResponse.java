/*
 * Gson wrapper that holds the UserInfo object found under the key userInfo.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("userInfo")
    public UserInfo userInfo;
}
