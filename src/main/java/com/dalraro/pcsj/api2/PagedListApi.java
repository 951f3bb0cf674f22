/*
 * Fetches the driver's trips one page at a time; the caller keeps track of which page to ask for
 * next.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.TripItem;
import com.dalraro.pcsj.helper.SettingStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The driver's trips, newest first, a page at a time.
 */
public class PagedListApi extends BaseModel {
    interface Service {
        @FormUrlEncoded
        @POST("trip/page")
        Call<BaseResponse<List<TripItem>>> page(@Header("token") String token, @Field("page") int page);
    }

    private final Service service = create(Service.class);

    /**
     * @param pageIndex 0 for the first page
     */
    public void loadPage(int pageIndex, ApiCallback<List<TripItem>> callback) {
        // The index goes out unchanged as the page field, so paging forward sends 0, then 1, then
        // 2. Nothing here adds an offset or checks bounds, so a negative index reaches the server
        // as it is.
        request(service.page(SettingStore.getInstance().getToken(), pageIndex), callback);
    }
}
