/*
 * Throttled click handler for the H5 screen's back control that steps back through the web view's
 * history and closes the activity once there is no earlier page to return to.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dalraro.library.widget.ThrottledClickListener;

class H5BackClickListener extends ThrottledClickListener {
    final H5Presenter presenter;
    final BridgeWebView webView;

    H5BackClickListener(H5Presenter presenter, BridgeWebView webView) {
        this.presenter = presenter;
        this.webView = webView;
    }

    @Override
    protected void onValidClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            presenter.getView().finish();
        }
    }
}
