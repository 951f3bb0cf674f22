/*
 * Lazily created singleton that builds one Retrofit instance over an OkHttp client with 60-second
 * timeouts, the common header interceptor and, when logging is enabled, full-body HTTP logging
 * sent to the debug log. The base URL and the logging flag are read from AppConfigManager once,
 * when the holder class first loads. The delegate must therefore be set before the first
 * getInstance call. createService then hands out Retrofit service proxies.
 */
package com.dalraro.library.net;

import com.dalraro.library.config.AppConfigManager;
import com.dalraro.library.json.GsonHolder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    private final Retrofit retrofit;

    public static final ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private final static ApiClient INSTANCE = new ApiClient();
    }

    private ApiClient() {

        // Retrofit's builder rejects a null base URL, which is what AppConfigManager returns when
        // no delegate is set.
        retrofit = new Retrofit.Builder()
                .client(buildClient())
                .baseUrl(AppConfigManager.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.getInstance().getGson()))
                .build();
    }

    private OkHttpClient buildClient() {


        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor());

        // Interceptors run in the order they are added, so the logger sees the headers
        // HeaderInterceptor has already set.
        if (AppConfigManager.getInstance().isLogEnabled()) {
            // log interceptor
            HttpLoggingInterceptor interceptor =  new HttpLoggingInterceptor(new LogForwarder());
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
