/*
 * Wallet screen built around a BridgeWebView that is exposed through getWebView.
 */
package com.dalraro.pcsj.ui;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.WalletPresenter;

/**
 * 钱包
 */
@LayoutBind("app/my_wallet")
public class MyWalletActivity extends BaseMvpActivity<WalletPresenter> {

    BridgeWebView webView;

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's own history and only closes the activity once no
        // earlier page remains. It assumes initViews has already bound webView, since a null field
        // would throw here.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void initViews() {
        webView=(BridgeWebView)findViewById(R.id.webView);
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }
}
