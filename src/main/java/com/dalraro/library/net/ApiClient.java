package com.dalraro.library.net;

import com.dalraro.library.config.AppConfigManager;
import com.dalraro.library.json.GsonHolder;

import e.L;

import g.H;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    private final H retrofit;

    public static final ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder is initialized on the first getInstance call, and the JVM makes that thread-safe
     * without locking.
     */
    private static class Holder {
        private final static ApiClient INSTANCE = new ApiClient();
    }

    /**
     * Base URL and log flag are read only once here, so the AppConfig delegate must be set before
     * the first getInstance.
     */
    private ApiClient() {

        retrofit = new H.a_2()
                .a(buildClient())
                .a(AppConfigManager.getInstance().getBaseUrl())
                .a(g.a.a.a_2.a(GsonHolder.getInstance().getGson()))
                .a();
    }

    private L buildClient() {


        L.a_2 builder = new L.a_2()
                .b(60, TimeUnit.SECONDS)
                .e(60, TimeUnit.SECONDS)
                .d(60, TimeUnit.SECONDS)
                .a(new HeaderInterceptor());

        boolean logEnabled = AppConfigManager.getInstance().isLogEnabled();
        if (logEnabled) {
            // log interceptor
            e.a.a_2 interceptor =  new e.a.a_2(new LogForwarder(this));
            interceptor.a(e.a.a_2.a_3.BODY);

            builder.a(interceptor);
        }
        return builder.a();
    }

    public <T> T createService(Class<T> service) {
        return retrofit.a(service);
    }
}
