/*
 * Submits the driver's name and ID card number for a real-name check in one form POST with the
 * token header. The listener learns only whether the check succeeded or failed.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiListener;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.helper.SettingStore;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The real-name check of the driver's name and ID card number.
 */
public class EncryptedApi extends BaseModel {
    interface Service {
        @FormUrlEncoded
        @POST("cert/realname")
        Call<BaseResponse<Object>> realName(@Header("token") String token, @Field("name") String name, @Field("idsn") String idsn);
    }

    private final Service service = create(Service.class);

    public void submitRealName(String name, String idNumber, ApiListener<Object> listener) {
        // The ID number is sent under the form key idsn, next to the name.
        request(service.realName(SettingStore.getInstance().getToken(), name, idNumber), listener);
    }
}
