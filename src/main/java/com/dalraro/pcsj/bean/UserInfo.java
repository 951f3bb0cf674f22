/*
 * Gson model of a user profile, wrapped by UserResponse. It mixes identity and contact fields,
 * several int flags and counters, balances as doubles, and image addresses as strings. Any key
 * missing from the JSON leaves its field null or zero.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("alipayName")
    public String alipayName;
    @SerializedName("userId")
    public String userId;
    @SerializedName("backImage")
    public String backImage;
    @SerializedName("wxPhoto")
    public String wxPhoto;
    @SerializedName("personalitySign")
    public String personalitySign;
    @SerializedName("emergencyPhone")
    public String emergencyPhone;
    @SerializedName("industry")
    public int industry;
    @SerializedName("liveCity")
    public String liveCity;
    @SerializedName("payPassword")
    public String payPassword;
    @SerializedName("lineStatus")
    public int lineStatus;
    @SerializedName("driverIsEnable")
    public int driverIsEnable;
    @SerializedName("appletsOpenid")
    public String appletsOpenid;
    @SerializedName("hometown")
    public String hometown;
    /**
     * The only snake-case key in this class; the annotation lets the field keep camel case.
     */
    @SerializedName("auth_status")
    public int authStatus;
    @SerializedName("qrcode")
    public String qrcode;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("idsn")
    public String idsn;
    /**
     * Parsed as a double, so a fractional score is kept.
     */
    @SerializedName("evaluateScore")
    public double evaluateScore;
    @SerializedName("interest")
    public String interest;
    @SerializedName("fullTimeDriver")
    public int fullTimeDriver;
    @SerializedName("company")
    public String company;
    @SerializedName("shopAddress")
    public String shopAddress;
    @SerializedName("sex")
    public int sex;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("emotion")
    public String emotion;
    @SerializedName("name")
    public String name;
    @SerializedName("source")
    public int source;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("email")
    public String email;
    @SerializedName("wxName")
    public String wxName;
    /**
     * The openid of the bound WeChat account; empty when none is bound.
     */
    @SerializedName("uniqueId")
    public String uniqueId;
    @SerializedName("evaluateCount")
    public int evaluateCount;
    @SerializedName("carpoolCount")
    public int carpoolCount;
    /**
     * Held as a double, so arithmetic on it carries floating-point rounding; wallet and
     * agentWallet come from separate keys.
     */
    @SerializedName("wallet")
    public double wallet;
    /**
     * The JSON key is spelled agentWallent, and Gson matches it exactly, so renaming the field
     * does not affect parsing.
     */
    @SerializedName("agentWallent")
    public double agentWallet;
    @SerializedName("driverAuth")
    public int driverAuth;
    @SerializedName("loginIp")
    public String loginIp;
    @SerializedName("commonRoute")
    public String commonRoute;
    /**
     * realNameAuth, driverAuth and authStatus are three separate int fields read from separate
     * keys, and this class does not relate them.
     */
    @SerializedName("realNameAuth")
    public int realNameAuth;
}
