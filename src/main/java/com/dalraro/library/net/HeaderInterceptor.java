package com.dalraro.library.net;

import com.dalraro.library.config.AppConfigManager;
import com.dalraro.library.util.AppContext;

import e.H;
import e.P;
import e.V;

import java.io.IOException;

public class HeaderInterceptor implements H {

    @Override
    public V intercept(H.a_2 chain) throws IOException {
        P original = chain.request();
        // The version value reads the Application stored by AppConfigManager.attachApplication,
        // which has to run before the first request is sent.
        V response = chain.proceed(original.f()
                .a("Connection", "keep-alive")
                .a("Accept-Encoding", "gzip")
                .a("source", "1")
                .a("driver","driver")
                .a("version", AppContext.getVersionName(AppConfigManager.getInstance().getApplication()))
                .a(original.e(), original.a())
                .a());
        return response;
    }
}
