/*
 * Presenter for the wallet web screen: onInit reads the page address from the launching intent and
 * configures the web view's settings, and onReady sets back handling and the chrome client, loads
 * that address, and registers the getToken, getTel, gotocoupon and tokenInvalid bridge handlers.
 * onReady relies on onInit having stored the address first.
 */
package com.dalraro.pcsj.presenter2;

import android.webkit.WebSettings;

import com.dalraro.pcsj.ui.MyWalletActivity;

public class WalletPresenter extends BasePresenter<MyWalletActivity> {

    //加载的地址
    private String url;

    protected WalletPresenter(MyWalletActivity activity) {
        super(activity);
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("我的钱包");
        // Null when the intent carries no "url" extra, and that null is what onReady passes to
        // loadUrl.
        url = getActivity().getIntent().getStringExtra("url");
        WebSettings settings = getView().getWebView().getSettings();
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB cap on the application cache.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        showDialog();
    }

    @Override
    protected void onReady() {
        super.onReady();
        getView().getTitleBar().setOnBackClickListener(new WalletBackClick(this));
        getView().getWebView().setWebChromeClient(new WalletWebChromeClient(this));
        getView().getWebView().loadUrl(url);
        getView().getWebView().setOnKeyListener(new WalletBackKeyListener(this));
        getView().getWebView().registerHandler("getToken", new JsBridgeHandler(this));
        getView().getWebView().registerHandler("getTel", new GetTelBridgeHandler(this));
        getView().getWebView().registerHandler("gotocoupon", new GoCouponBridgeHandler(this));
        getView().getWebView().registerHandler("tokenInvalid", new TokenInvalidBridgeHandler(this));
        getView().getWebView().send("hello");
    }
}
