/*
 * Answers JavaScript bridge calls from the wallet page; the data argument is ignored, so every
 * call receives the same SettingStore token.
 */
package com.dalraro.pcsj.presenter2;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.dalraro.pcsj.helper.SettingStore;

class JsBridgeHandler implements BridgeHandler {
    final WalletPresenter presenter;

    JsBridgeHandler(WalletPresenter walletPresenter) {
        this.presenter = walletPresenter;
    }

    // hands the stored token back to the page
    @Override
    public void handler(String data, CallBackFunction callback) {
        callback.onCallBack(SettingStore.getInstance().getToken());
    }
}
