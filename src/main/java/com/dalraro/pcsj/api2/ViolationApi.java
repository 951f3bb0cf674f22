/*
 * Wraps three user endpoints behind Retrofit: each public method reads the saved token from
 * SettingStore, builds a call from Service and hands it, with the callback, to BaseModel.request.
 * The token travels in a header on every call, so all three need a token to be stored first. Only
 * bind sends a body, form-encoded with the open id, name and photo. Only info returns data; the
 * other two are typed as Object.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.UserResponse;
import com.dalraro.pcsj.helper.SettingStore;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The user's profile and the WeChat account bound to it.
 */
public class ViolationApi extends BaseModel {
    interface Service {
        @POST("user/info")
        Call<BaseResponse<UserResponse>> info(@Header("token") String token);

        @FormUrlEncoded
        @POST("user/wechat/bind")
        Call<BaseResponse<Object>> bind(@Header("token") String token, @Field("openId") String openId,
                                        @Field("wxName") String wxName, @Field("wxPhoto") String wxPhoto);

        @POST("user/wechat/unbind")
        Call<BaseResponse<Object>> unbind(@Header("token") String token);
    }

    /**
     * Built once per instance by BaseModel.create from the annotated interface.
     */
    private final Service service = create(Service.class);

    public void loadUserInfo(ApiCallback<UserResponse> callback) {
        request(service.info(SettingStore.getInstance().getToken()), callback);
    }

    /**
     * Binds the WeChat account the authorisation returned.
     */
    public void bindWeChat(String openId, String wxName, String wxPhoto, ApiCallback<Object> callback) {
        request(service.bind(SettingStore.getInstance().getToken(), openId, wxName, wxPhoto), callback);
    }

    /**
     * Unbinds the WeChat account.
     */
    public void unbindWeChat(ApiCallback<Object> callback) {
        request(service.unbind(SettingStore.getInstance().getToken()), callback);
    }
}
