/*
 * Adapter that sends each line from OkHttp's logging interceptor to the HTTP debug log.
 */
package com.dalraro.library.net;

import com.dalraro.library.util.DebugLog;

import okhttp3.logging.HttpLoggingInterceptor;

class LogForwarder implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        DebugLog.logHttp(message);
    }
}
