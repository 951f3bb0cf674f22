/*
 * OkHttp interceptor that rebuilds each outgoing request with fixed keep-alive, gzip, source and
 * driver headers, plus a version header taken from the app's version name, while keeping the
 * original method and body.
 */
package com.dalraro.library.net;

import com.dalraro.library.config.AppConfigManager;
import com.dalraro.library.util.AppContext;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // header() replaces any existing value with the same name instead of adding a second one.
        return chain.proceed(original.newBuilder()
                .header("Connection", "keep-alive")
                .header("Accept-Encoding", "gzip")
                .header("source", "1")
                .header("driver","driver")
                .header("version", AppContext.getVersionName(AppConfigManager.getInstance().getApplication()))
                .method(original.method(), original.body())
                .build());
    }
}
