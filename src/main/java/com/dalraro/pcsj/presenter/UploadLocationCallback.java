/*
 * Receives the result of a position upload sent by LineStatusListener and only logs it, and only
 * when the body is a Map.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.util.DebugLog;

import java.util.Map;

class UploadLocationCallback extends ApiCallback<Object> {
    final LineStatusListener owner;

    UploadLocationCallback(LineStatusListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        if (o != null && o instanceof Map) {
            DebugLog.logData("___upLoad=location: " + o.toString());
        }
    }
}
