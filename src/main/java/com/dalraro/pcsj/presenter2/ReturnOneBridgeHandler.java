/*
 * JavaScript bridge handler tied to an H5Presenter that answers every call with the fixed string
 * "1", whatever data the page sends.
 */
package com.dalraro.pcsj.presenter2;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class ReturnOneBridgeHandler implements BridgeHandler {
    final H5Presenter presenter;

    ReturnOneBridgeHandler(H5Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        callback.onCallBack("1");
    }
}
