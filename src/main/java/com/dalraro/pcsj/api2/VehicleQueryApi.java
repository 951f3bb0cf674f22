/*
 * Serves the online driver: reading the current trip, going offline and uploading the driver's
 * position. It calls the same trip/current endpoint as TripApi. Positions go to driver/position
 * with an address field, rather than trip/position with a place name. Every call sends the token
 * read at call time.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.TripStatusCount;
import com.dalraro.pcsj.helper.SettingStore;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The online driver's side: the current trip, going offline and position uploads.
 */
public class VehicleQueryApi extends BaseModel {
    interface Service {
        /**
         * Same path and return type as the current-trip call in TripApi.
         */
        @POST("trip/current")
        Call<BaseResponse<TripStatusCount>> current(@Header("token") String token);

        @POST("driver/offline")
        Call<BaseResponse<Object>> offline(@Header("token") String token);

        @FormUrlEncoded
        @POST("driver/position")
        Call<BaseResponse<Object>> position(@Header("token") String token, @Field("driverTradeNo") String driverTradeNo,
                                            @Field("address") String address, @Field("longitude") double longitude,
                                            @Field("latitude") double latitude);
    }

    private final Service service = create(Service.class);

    /**
     * The current trip with its counts; an empty trade number when there is none.
     */
    public void loadCurrentTrip(ApiCallback<TripStatusCount> callback) {
        request(service.current(SettingStore.getInstance().getToken()), callback);
    }

    /**
     * Takes the driver offline.
     */
    public void goOffline(ApiCallback<Object> callback) {
        request(service.offline(SettingStore.getInstance().getToken()), callback);
    }

    /**
     * Uploads the online driver's position, with the current trade number or "".
     */
    public void uploadPosition(String driverTradeNo, String address, double longitude, double latitude,
                               ApiCallback<Object> callback) {
        // Retrofit leaves out a @Field whose value is null. Passing "" when there is no trip
        // therefore keeps the driverTradeNo key in the form.
        request(service.position(SettingStore.getInstance().getToken(), driverTradeNo, address, longitude, latitude), callback);
    }
}
