/*
 * Lists the preset avatars and sets the user's choice by its id. Both are POSTs with the token
 * header that report through ApiCallback.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.AvatarResponse;
import com.dalraro.pcsj.helper.SettingStore;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The preset avatars and the one the user picks.
 */
public class VehicleListApi extends BaseModel {
    interface Service {
        /**
         * Bodiless POST; the answer is an AvatarResponse.
         */
        @POST("user/avatars")
        Call<BaseResponse<AvatarResponse>> avatars(@Header("token") String token);

        @FormUrlEncoded
        @POST("user/avatar")
        Call<BaseResponse<Object>> setAvatar(@Header("token") String token, @Field("avatarId") String avatarId);
    }

    private final Service service = create(Service.class);

    public void loadAvatars(ApiCallback<AvatarResponse> callback) {
        request(service.avatars(SettingStore.getInstance().getToken()), callback);
    }

    /**
     * Sets the avatar of the given preset id.
     */
    public void setAvatar(String avatarId, ApiCallback<Object> callback) {
        // The id is sent unchanged as the avatarId form field, with no check against the preset
        // list here.
        request(service.setAvatar(SettingStore.getInstance().getToken(), avatarId), callback);
    }
}
