/*
 * Wraps the trip-map and privacy-number endpoints for one running driver trip. Each public method
 * reads the session token at call time and builds the matching call from Service. It then hands
 * that call and the callback to the inherited request. The trip calls are keyed by driverTradeNo,
 * and dropping a passenger also needs that passenger's trade number. The number bound by
 * bindPrivacyNumber is what releasePrivacyNumber takes later.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.DriverOrderStatus;
import com.dalraro.pcsj.helper.SettingStore;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * A running trip on the order map: its passengers, pick-up, departure, cancelling, dropping a
 * passenger, and the privacy number bound for a call to a passenger.
 */
public class AddressApi extends BaseModel {
    /**
     * Retrofit interface. Every method is a form-encoded POST that sends the session token as the
     * "token" header.
     */
    interface Service {
        @FormUrlEncoded
        @POST("trip/map")
        Call<BaseResponse<DriverOrderStatus>> map(@Header("token") String token, @Field("driverTradeNo") String driverTradeNo);

        @FormUrlEncoded
        @POST("trip/pickup")
        Call<BaseResponse<Object>> pickup(@Header("token") String token, @Field("driverTradeNo") String driverTradeNo);

        @FormUrlEncoded
        @POST("trip/depart")
        Call<BaseResponse<Object>> depart(@Header("token") String token, @Field("driverTradeNo") String driverTradeNo);

        @FormUrlEncoded
        @POST("trip/cancel")
        Call<BaseResponse<Object>> cancel(@Header("token") String token, @Field("driverTradeNo") String driverTradeNo);

        @FormUrlEncoded
        @POST("trip/drop-passenger")
        Call<BaseResponse<Object>> dropPassenger(@Header("token") String token, @Field("driverTradeNo") String driverTradeNo,
                                                 @Field("passengerTradeNo") String passengerTradeNo);

        @FormUrlEncoded
        @POST("phone/bind")
        Call<BaseResponse<String>> bindPhone(@Header("token") String token, @Field("callerPhone") String callerPhone,
                                             @Field("calleePhone") String calleePhone, @Field("cityCode") String cityCode);

        @FormUrlEncoded
        @POST("phone/release")
        Call<BaseResponse<Object>> releasePhone(@Header("token") String token, @Field("number") String number);
    }

    /**
     * Built once per model instance by the inherited create and reused for every call.
     */
    private final Service service = create(Service.class);

    /**
     * Read on each request rather than kept in a field, so a token that was cleared or replaced
     * after this model was created is still picked up.
     */
    private String token() {
        return SettingStore.getInstance().getToken();
    }

    public void loadTrip(String driverTradeNo, ApiCallback<DriverOrderStatus> callback) {
        // The answer is the trip's state and passengers, as a DriverOrderStatus.
        request(service.map(token(), driverTradeNo), callback);
    }

    /**
     * Starts picking up the booked passengers.
     */
    public void startPickup(String driverTradeNo, ApiCallback<Object> callback) {
        request(service.pickup(token(), driverTradeNo), callback);
    }

    /**
     * Departs with every passenger aboard.
     */
    public void depart(String driverTradeNo, ApiCallback<Object> callback) {
        request(service.depart(token(), driverTradeNo), callback);
    }

    /**
     * Cancels a trip nobody booked.
     */
    public void cancelTrip(String driverTradeNo, ApiCallback<Object> callback) {
        request(service.cancel(token(), driverTradeNo), callback);
    }

    /**
     * Drops a passenger who cannot be reached from the trip.
     */
    public void dropPassenger(String driverTradeNo, String passengerTradeNo, ApiCallback<Object> callback) {
        // The two trade numbers go as separate form fields. The first names the trip and the
        // second names the passenger's order within it.
        request(service.dropPassenger(token(), driverTradeNo, passengerTradeNo), callback);
    }

    /**
     * Binds a privacy number that connects the caller with the callee; the answer is the number to dial.
     */
    public void bindPrivacyNumber(String callerPhone, String calleePhone, String cityCode, ApiCallback<String> callback) {
        // Both phone numbers and the city code travel as plain form fields next to the token
        // header.
        request(service.bindPhone(token(), callerPhone, calleePhone, cityCode), callback);
    }

    /**
     * Releases a privacy number bound before.
     */
    public void releasePrivacyNumber(String number, ApiCallback<Object> callback) {
        // The number passed here is the String that an earlier bindPrivacyNumber answer carried.
        request(service.releasePhone(token(), number), callback);
    }
}
