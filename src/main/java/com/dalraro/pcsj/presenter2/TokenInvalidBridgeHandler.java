/*
 * Bridge handler that WalletPresenter registers under "tokenInvalid"; it answers with a fixed
 * prefix followed by the data the page sent, echoing that data back.
 */
package com.dalraro.pcsj.presenter2;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class TokenInvalidBridgeHandler implements BridgeHandler {
    final WalletPresenter presenter;

    TokenInvalidBridgeHandler(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        callback.onCallBack("调用js返回" + data);
    }
}
