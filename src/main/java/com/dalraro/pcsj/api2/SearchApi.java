/*
 * Loads one trip's detail, including its passenger orders, and records cash payments against that
 * trip. Both calls take the driver's trade number, and the cash confirmation also needs the trade
 * number of the passenger's order. The token is read from SettingStore on every call.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.OrderDetail;
import com.dalraro.pcsj.helper.SettingStore;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * A trip's detail with its passenger orders, and the cash payments the driver takes.
 */
public class SearchApi extends BaseModel {
    interface Service {
        @FormUrlEncoded
        @POST("trip/detail")
        Call<BaseResponse<OrderDetail>> detail(@Header("token") String token, @Field("driverTradeNo") String driverTradeNo);

        @FormUrlEncoded
        @POST("trip/cash-pay")
        Call<BaseResponse<Object>> cashPay(@Header("token") String token, @Field("driverTradeNo") String driverTradeNo,
                                           @Field("passengerTradeNo") String passengerTradeNo);
    }

    private final Service service = create(Service.class);

    public void loadDetail(String driverTradeNo, ApiCallback<OrderDetail> callback) {
        // The answer is an OrderDetail for the given driver trade number.
        request(service.detail(SettingStore.getInstance().getToken(), driverTradeNo), callback);
    }

    /**
     * Records that the passenger of the order paid the driver in cash.
     */
    public void confirmCashPay(String driverTradeNo, String passengerTradeNo, ApiCallback<Object> callback) {
        // The trip and passenger trade numbers go as separate form fields. Nothing here checks
        // that the passenger order belongs to that trip.
        request(service.cashPay(SettingStore.getInstance().getToken(), driverTradeNo, passengerTradeNo), callback);
    }
}
