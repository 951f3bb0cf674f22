/*
 * Handles phone login in two steps: first send an SMS code to a phone, then exchange the phone and
 * code for a LoginToken. Neither request carries the token header, since no session exists yet.
 * Code sending reports through the small SmsCallback. SmsListener adapts it from the library's
 * ApiListener and drops the response data and error code.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.ApiListener;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.LoginToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * SMS verification codes and the login with one.
 */
public class SmsApi extends BaseModel {
    interface Service {
        @FormUrlEncoded
        @POST("sms/send")
        Call<BaseResponse<Object>> sendCode(@Field("countryCode") String countryCode, @Field("phone") String phone);

        @FormUrlEncoded
        @POST("sms/login")
        Call<BaseResponse<LoginToken>> login(@Field("phone") String phone, @Field("code") String code);
    }

    /**
     * Whether the code was sent, or the reason it was not.
     */
    public interface SmsCallback {
        void onSuccess();

        void onError(String message);
    }

    private final Service service = create(Service.class);

    public void sendSmsCode(String countryCode, String phone, SmsCallback callback) {
        // Wraps the caller's callback so it sees only success, or the error message on failure.
        request(service.sendCode(countryCode, phone), new SmsListener(callback));
    }

    /**
     * Logs in with the phone and the code that was sent to it; the answer holds the session token.
     */
    public void login(String phone, String code, ApiCallback<LoginToken> callback) {
        // The returned LoginToken is not stored here; saving it is left to the callback.
        request(service.login(phone, code), callback);
    }

    /**
     * Static nested class, so it holds only the callback and no reference to the model.
     */
    private static class SmsListener implements ApiListener<Object> {
        private final SmsCallback callback;

        SmsListener(SmsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object data) {
            callback.onSuccess();
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            // Only the message is forwarded; errCode is discarded here.
            callback.onError(errMsg);
        }
    }
}
