/*
 * Chrome client that copies each page title reported by the web view into the H5 screen's title
 * bar.
 */
package com.dalraro.pcsj.presenter2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalraro.library.widget.TitleBar;

class H5ChromeClient extends WebChromeClient {

    final H5Presenter presenter;

    H5ChromeClient(H5Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Both the view and its title bar may be null here, so each is checked before the title is
        // set.
        if (presenter.getView() != null) {
            TitleBar titleBar = presenter.getView().getTitleBar();
            if (titleBar != null) {
                titleBar.setTitle(title);
            }
        }
    }

}
