/*
 * Loads the customer-service hotlines as a list of lists of CityContact, one inner list per group,
 * through a bodiless POST with the token header.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.CityContact;
import com.dalraro.pcsj.helper.SettingStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The customer-service hotlines by city, in groups.
 */
public class OrderApi extends BaseModel {
    interface Service {
        /**
         * The nested list is passed on as received, so the grouping comes from the backend, not
         * from this code.
         */
        @POST("hotlines")
        Call<BaseResponse<List<List<CityContact>>>> hotlines(@Header("token") String token);
    }

    private final Service service = create(Service.class);

    public void loadHotlines(ApiCallback<List<List<CityContact>>> callback) {
        request(service.hotlines(SettingStore.getInstance().getToken()), callback);
    }
}
