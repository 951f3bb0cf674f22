/*
 * Loads the driver's orders as a list of HomeOrderBean through a bodiless POST with the token
 * header, and delivers the list to the callback.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.HomeOrderBean;
import com.dalraro.pcsj.helper.SettingStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The driver's orders, grouped by date.
 */
public class MessageApi extends BaseModel {
    interface Service {
        @POST("orders/by-date")
        Call<BaseResponse<List<HomeOrderBean>>> byDate(@Header("token") String token);
    }

    private final Service service = create(Service.class);

    public void loadOrdersByDate(ApiCallback<List<HomeOrderBean>> callback) {
        request(service.byDate(SettingStore.getInstance().getToken()), callback);
    }
}
