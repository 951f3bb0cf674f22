/*
 * Sends the user's feedback text in one form-encoded POST with the session token header, and
 * passes the result to the callback.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.helper.SettingStore;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The user's feedback.
 */
public class CityApi extends BaseModel {
    interface Service {
        @FormUrlEncoded
        @POST("feedback")
        Call<BaseResponse<Object>> feedback(@Header("token") String token, @Field("content") String content);
    }

    private final Service service = create(Service.class);

    public void sendFeedback(String content, ApiCallback<Object> callback) {
        // Nothing here checks for empty content; the text goes to the backend exactly as given.
        request(service.feedback(SettingStore.getInstance().getToken(), content), callback);
    }
}
