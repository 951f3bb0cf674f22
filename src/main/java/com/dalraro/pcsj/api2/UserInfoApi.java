/*
 * Loads the franchise agents as a list of CityInfo through a GET that sends no token header, so it
 * needs no session.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiListener;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.CityInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The franchise agents (city name and code) a driver can join.
 */
public class UserInfoApi extends BaseModel {
    interface Service {
        @GET("agents")
        Call<BaseResponse<List<CityInfo>>> agents();
    }

    private final Service service = create(Service.class);

    public void loadAgents(ApiListener<List<CityInfo>> listener) {
        request(service.agents(), listener);
    }
}
