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
 * The driver's trips: going online and the trip position upload.
 */
public class TripApi extends BaseModel {
    interface Service {
        @POST("driver/online")
        Call<BaseResponse<Object>> online(@Header("token") String token);

        @FormUrlEncoded
        @POST("trip/position")
        Call<BaseResponse<Object>> position(@Header("token") String token, @Field("driverTradeNo") String driverTradeNo,
                                            @Field("placeName") String placeName, @Field("longitude") double longitude,
                                            @Field("latitude") double latitude);
    }

    private final Service service = create(Service.class);

    /**
     * Puts the driver online.
     */
    public void loadTripFees(ApiCallback<Object> callback) {
        request(service.online(SettingStore.getInstance().getToken()), callback);
    }

    /**
     * Uploads the running trip's position; the answer's "isUpload" is "false" once the trip ended.
     */
    public void searchTrip(String driverTradeNo, String placeName, double longitude, double latitude,
                           ApiCallback<Object> callback) {
        request(service.position(SettingStore.getInstance().getToken(), driverTradeNo, placeName, longitude, latitude), callback);
    }
}
