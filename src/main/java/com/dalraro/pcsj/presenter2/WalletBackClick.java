/*
 * Throttled back button for the wallet web page: it steps back through the web view's history and
 * finishes the activity only when there is no earlier page.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class WalletBackClick extends ThrottledClickListener {
    final WalletPresenter presenter;

    WalletBackClick(WalletPresenter walletPresenter) {
        this.presenter = walletPresenter;
    }

    @Override
    protected void onValidClick(View v) {
        if (this.presenter.getView().getWebView().canGoBack()) {
            this.presenter.getView().getWebView().goBack();
        } else {
            this.presenter.getActivity().finish();
        }
    }
}
