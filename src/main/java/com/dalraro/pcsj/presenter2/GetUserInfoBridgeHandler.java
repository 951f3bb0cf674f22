/*
 * JavaScript bridge handler tied to an H5Presenter that answers every call with the token stored
 * in SettingStore, ignoring whatever data the page sends.
 */
package com.dalraro.pcsj.presenter2;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.dalraro.pcsj.helper.SettingStore;

class GetUserInfoBridgeHandler implements BridgeHandler {
    final H5Presenter presenter;

    GetUserInfoBridgeHandler(H5Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        callback.onCallBack(SettingStore.getInstance().getToken());
    }
}
