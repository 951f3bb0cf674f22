/*
 * Loads and saves the driver's common route. Loading returns a RouteRequest. Saving turns two
 * PlaceInfo objects, the price and the seat count into one form POST, and the answer is the QR
 * image URL as a String. The token is read from SettingStore on every call.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.bean.RouteRequest;
import com.dalraro.pcsj.helper.SettingStore;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The driver's common route: loading it and saving it, which gives the URL of its QR image.
 */
public class VehicleInsuranceApi extends BaseModel {
    interface Service {
        @POST("route/common")
        Call<BaseResponse<RouteRequest>> load(@Header("token") String token);

        /**
         * Unlike trip publishing, each end sends district, name and address as separate fields,
         * and the price goes as a String.
         */
        @FormUrlEncoded
        @POST("route/common/save")
        Call<BaseResponse<String>> save(@Header("token") String token,
                                        @Field("startProvince") String startProvince, @Field("startCity") String startCity,
                                        @Field("startDistrict") String startDistrict, @Field("startName") String startName,
                                        @Field("startAddress") String startAddress, @Field("startCode") String startCode,
                                        @Field("startLongitude") double startLongitude, @Field("startLatitude") double startLatitude,
                                        @Field("endProvince") String endProvince, @Field("endCity") String endCity,
                                        @Field("endDistrict") String endDistrict, @Field("endName") String endName,
                                        @Field("endAddress") String endAddress, @Field("endCode") String endCode,
                                        @Field("endLongitude") double endLongitude, @Field("endLatitude") double endLatitude,
                                        @Field("price") String price, @Field("initSeat") int initSeat);
    }

    private final Service service = create(Service.class);

    /**
     * My common route, or null when none was saved.
     */
    public void loadCommonRoute(ApiCallback<RouteRequest> callback) {
        request(service.load(SettingStore.getInstance().getToken()), callback);
    }

    /**
     * Saves my common route; the answer is the URL of its QR image.
     */
    public void saveCommonRoute(PlaceInfo start, PlaceInfo end, String price, int passengerNum, ApiCallback<String> callback) {
        // Arguments are positional and must follow the Service order exactly: for each end,
        // province, city, district, name, address, adCode, longitude, then latitude. Swapping two
        // String fields would still compile but send the wrong data. passengerNum is sent as
        // initSeat.
        request(service.save(SettingStore.getInstance().getToken(),
                start.province, start.city, start.district, start.name, start.address, start.adCode, start.longitude, start.latitude,
                end.province, end.city, end.district, end.name, end.address, end.adCode, end.longitude, end.latitude,
                price, passengerNum), callback);
    }
}
