/*
 * Holds a parsed avatar list response: a flag read into define, and a list of AvatarItem entries
 * that each pair an image URL with a numeric id.
 */
package com.dalraro.pcsj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvatarResponse {

    /**
     * The JSON key is "isDefine".
     */
    @SerializedName("isDefine")
    public int define;
    @SerializedName("avatarInfo")
    public List<AvatarItem> avatarInfo;

    public static class AvatarItem {
        @SerializedName("avatar")
        public String avatarUrl;
        @SerializedName("id")
        public int avatarId;
    }

}
