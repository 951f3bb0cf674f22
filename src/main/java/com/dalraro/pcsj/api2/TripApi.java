/*
 * Covers the driver's trip calls: going online, the allowed price range for a route, publishing a
 * trip, reading the running trip and uploading its position. Every call reads the session token at
 * call time and hands a call plus callback to the inherited request. publishTrip turns two
 * PlaceInfo objects and a Date into the flat form fields the publish endpoint expects. The price
 * range comes from loadPriceRange.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.bean.PriceRange;
import com.dalraro.pcsj.bean.TradeRequest;
import com.dalraro.pcsj.bean.TripStatusCount;
import com.dalraro.pcsj.helper.SettingStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The driver's trips: going online, the price quote, publishing, the current trip and the trip
 * position upload.
 */
public class TripApi extends BaseModel {
    interface Service {
        /**
         * Bodiless POST whose only input is the token header.
         */
        @POST("driver/online")
        Call<BaseResponse<Object>> online(@Header("token") String token);

        /**
         * The position is a place name plus longitude and latitude as separate doubles, tied to
         * the trip by driverTradeNo.
         */
        @FormUrlEncoded
        @POST("trip/position")
        Call<BaseResponse<Object>> position(@Header("token") String token, @Field("driverTradeNo") String driverTradeNo,
                                            @Field("placeName") String placeName, @Field("longitude") double longitude,
                                            @Field("latitude") double latitude);

        /**
         * Here each location is a single string, while publish takes longitude and latitude as
         * separate doubles, so the two endpoints use different formats.
         */
        @FormUrlEncoded
        @POST("trip/price")
        Call<BaseResponse<PriceRange>> price(@Header("token") String token, @Field("startCode") String startCode,
                                             @Field("startLocation") String startLocation, @Field("endCode") String endCode,
                                             @Field("endLocation") String endLocation);

        @FormUrlEncoded
        @POST("trip/publish")
        Call<BaseResponse<TradeRequest>> publish(@Header("token") String token,
                                                 @Field("startProvince") String startProvince, @Field("startCity") String startCity,
                                                 @Field("startAddress") String startAddress, @Field("startCode") String startCode,
                                                 @Field("startLongitude") double startLongitude, @Field("startLatitude") double startLatitude,
                                                 @Field("endProvince") String endProvince, @Field("endCity") String endCity,
                                                 @Field("endAddress") String endAddress, @Field("endCode") String endCode,
                                                 @Field("endLongitude") double endLongitude, @Field("endLatitude") double endLatitude,
                                                 @Field("initSeat") int initSeat, @Field("departureTime") String departureTime,
                                                 @Field("price") double price);

        @POST("trip/current")
        Call<BaseResponse<TripStatusCount>> current(@Header("token") String token);
    }

    private final Service service = create(Service.class);

    /**
     * Puts the driver online.
     */
    public void goOnline(ApiCallback<Object> callback) {
        request(service.online(SettingStore.getInstance().getToken()), callback);
    }

    /**
     * Uploads the running trip's position; the answer's "isUpload" is "false" once the trip ended.
     */
    public void uploadTripPosition(String driverTradeNo, String placeName, double longitude, double latitude,
                           ApiCallback<Object> callback) {
        request(service.position(SettingStore.getInstance().getToken(), driverTradeNo, placeName, longitude, latitude), callback);
    }

    /**
     * The price range of a trip between two places, each given by its ad code and
     * "longitude,latitude".
     */
    public void loadPriceRange(String startCode, String startLocation, String endCode, String endLocation,
                           ApiCallback<PriceRange> callback) {
        // Each location string puts longitude first, for example startLocation "116.40,39.90". The
        // caller must build it in that order because it is sent exactly as given.
        request(service.price(SettingStore.getInstance().getToken(), startCode, startLocation, endCode, endLocation), callback);
    }

    /**
     * The running trip, with an empty trade number when there is none.
     */
    public void loadCurrentTrip(ApiCallback<TripStatusCount> callback) {
        request(service.current(SettingStore.getInstance().getToken()), callback);
    }

    /**
     * Publishes a trip; the answer holds its trade number. The price must lie within the range.
     */
    public void publishTrip(PlaceInfo start, PlaceInfo end, int seats, Date departureTime, PriceRange range,
                           double price, ApiCallback<TradeRequest> callback) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe. The
        // fixed locale keeps the output independent of the device language, and the device's
        // default time zone applies. Seconds are dropped, so a departure at 9:05:40 pm gives
        // "21:05" as its time part.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(departureTime);
        // Arguments are positional and must follow the Service parameter order. PlaceInfo.name is
        // sent as the address field, adCode as the code field and seats as initSeat.
        request(service.publish(SettingStore.getInstance().getToken(),
                start.province, start.city, start.name, start.adCode, start.longitude, start.latitude,
                end.province, end.city, end.name, end.adCode, end.longitude, end.latitude,
                seats, time, price), callback);
    }
}
