/*
 * Key listener for the H5 web view that turns a back-key press into a history step while the web
 * view can still go back.
 */
package com.dalraro.pcsj.presenter2;

import android.view.KeyEvent;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;

class H5KeyBackListener implements View.OnKeyListener {
    final H5Presenter presenter;
    final BridgeWebView webView;

    H5KeyBackListener(H5Presenter presenter, BridgeWebView webView) {
        this.presenter = presenter;
        this.webView = webView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // Returning false leaves key-up events, other keys, and back presses with no history to
        // the next handler, such as the activity's normal back handling.
        return false;
    }
}
