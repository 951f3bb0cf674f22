/*
 * Web page screen that finds a BridgeWebView in initViews and exposes it through getWebView for
 * its HomePresenter3. The field is null before initViews runs.
 */
package com.dalraro.pcsj.ui;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.HomePresenter3;

@LayoutBind("app/h5")
public class H5Activity extends BaseMvpActivity<HomePresenter3> {
    private BridgeWebView webView;

    public BridgeWebView getWebView() {
        return this.webView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initViews() {
        this.webView = (BridgeWebView) findViewById(R.id.webView);
    }
}
