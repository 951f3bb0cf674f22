/*
 * Fetches two things for the logged-in driver: the published app version for the update check, and
 * the driver's status record. Both are bodiless POSTs that carry only the token header, and each
 * result goes to its own callback.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.UpdateInfo;
import com.dalraro.pcsj.bean.UserResponse;
import com.dalraro.pcsj.helper.SettingStore;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The driver's record and the app's published version.
 */
public class DriverApi extends BaseModel {
    interface Service {
        @POST("app/version")
        Call<BaseResponse<UpdateInfo>> version(@Header("token") String token);

        @POST("driver/status")
        Call<BaseResponse<UserResponse>> status(@Header("token") String token);
    }

    private final Service service = create(Service.class);

    /**
     * The published version, for the update check.
     */
    public void loadVersion(ApiCallback<UpdateInfo> callback) {
        request(service.version(SettingStore.getInstance().getToken()), callback);
    }

    public void loadDriverStatus(ApiCallback<UserResponse> callback) {
        request(service.status(SettingStore.getInstance().getToken()), callback);
    }
}
