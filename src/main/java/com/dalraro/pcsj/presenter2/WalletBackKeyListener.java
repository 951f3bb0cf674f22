/*
 * Handles the hardware back key on the wallet web view by stepping back in its history.
 */
package com.dalraro.pcsj.presenter2;

import android.view.KeyEvent;
import android.view.View;

class WalletBackKeyListener implements View.OnKeyListener {
    final WalletPresenter presenter;

    WalletBackKeyListener(WalletPresenter walletPresenter) {
        this.presenter = walletPresenter;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returns false, leaving the event to default handling, unless it is a back key-down and
        // the web view has history to go back to.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN || !this.presenter.getView().getWebView().canGoBack()) {
            return false;
        }
        this.presenter.getView().getWebView().goBack();
        return true;
    }
}
