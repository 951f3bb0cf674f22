/*
 * Gson model holding a single token string read from the key token.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class LoginToken {

    @SerializedName("token")
    public String token;
}
