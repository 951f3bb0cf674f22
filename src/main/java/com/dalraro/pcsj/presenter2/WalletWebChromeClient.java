/*
 * When the wallet page reports its title, dismisses the presenter's dialog and copies the title
 * into the title bar.
 */
package com.dalraro.pcsj.presenter2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalraro.library.widget.TitleBar;

class WalletWebChromeClient extends WebChromeClient {
    final WalletPresenter presenter;

    WalletWebChromeClient(WalletPresenter walletPresenter) {
        this.presenter = walletPresenter;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.presenter.dismissDialog();
        // The view or its title bar may be null here; in that case only the dialog is dismissed.
        if (this.presenter.getView() != null) {
            TitleBar titleBar = this.presenter.getView().getTitleBar();
            if (titleBar != null) {
                titleBar.setTitle(title);
            }
        }
    }
}
