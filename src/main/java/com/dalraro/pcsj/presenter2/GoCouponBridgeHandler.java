/*
 * Bridge handler that WalletPresenter registers under the "gotocoupon" name; it keeps the
 * presenter it was built with and receives the page's data and callback.
 */
package com.dalraro.pcsj.presenter2;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class GoCouponBridgeHandler implements BridgeHandler {
    final WalletPresenter presenter;

    GoCouponBridgeHandler(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {

    }
}
