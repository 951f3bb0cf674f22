package com.dalraro.library.net;

import com.dalraro.library.util.DebugLog;

/**
 * Passes each log line from ApiClient's log interceptor to DebugLog.logHttp.
 */
class LogForwarder implements e.a.a_2.b_2 {

    final ApiClient client;

    LogForwarder(ApiClient client) {
        this.client = client;
    }

    @Override
    public void a(String message) {
        DebugLog.logHttp(message);
    }
}
