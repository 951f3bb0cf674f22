/*
 * Reads and submits the driver's licence and vehicle record. Results are reported through
 * ApiListener rather than ApiCallback. Loading is a GET that returns a VehicleAuth, and submitting
 * sends a VehicleAuth back, so the same type is read and written.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiListener;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.VehicleAuth;
import com.dalraro.pcsj.helper.SettingStore;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The driver's licence and vehicle record: read it, and send the filled one for review.
 */
public class DriverLicenseApi extends BaseModel {
    interface Service {
        @GET("cert/licence")
        Call<BaseResponse<VehicleAuth>> load(@Header("token") String token);

        @POST("cert/submit")
        Call<BaseResponse<Object>> submit(@Header("token") String token, @Body VehicleAuth auth);
    }

    private final Service service = create(Service.class);

    public void loadLicense(ApiListener<VehicleAuth> listener) {
        request(service.load(SettingStore.getInstance().getToken()), listener);
    }

    public void submitLicense(VehicleAuth auth, ApiListener<Object> listener) {
        request(service.submit(SettingStore.getInstance().getToken(), auth), listener);
    }
}
