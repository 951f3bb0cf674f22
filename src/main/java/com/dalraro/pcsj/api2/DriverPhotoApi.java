/*
 * Uploads one image file as a multipart request and reports the server's UrlInfo through an
 * ApiListener. CarPhotoApi reuses this class unchanged for the vehicle licence photo.
 */
package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.net.ApiListener;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.pcsj.bean.UrlInfo;
import com.dalraro.pcsj.helper.SettingStore;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Uploads a photo (multipart part "file"); the answer holds the URL it is served at.
 */
public class DriverPhotoApi extends BaseModel {
    interface Service {
        @Multipart
        @POST("upload/image")
        Call<BaseResponse<UrlInfo>> upload(@Header("token") String token, @Part MultipartBody.Part file);
    }

    private final Service service = create(Service.class);

    public void uploadPhoto(File file, ApiListener<UrlInfo> listener) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        request(service.upload(SettingStore.getInstance().getToken(),
                MultipartBody.Part.createFormData("file", file.getName(), body)), listener);
    }
}
