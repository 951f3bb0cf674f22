/*
 * Presenter for the in-app web screen: onInit reads the target address from the launching intent's
 * "url" extra, and onReady configures the BridgeWebView, registers the handlers the page can call,
 * wires back handling and the title client, then loads the page. onInit must run before onReady,
 * because loadUrl uses the stored url.
 */
package com.dalraro.pcsj.presenter2;

import android.content.Intent;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dalraro.pcsj.ui.H5Activity;

public class H5Presenter extends BasePresenter<H5Activity> {
    /**
     * Null when the launching intent carries no "url" extra.
     */
    private String url;

    protected H5Presenter(H5Activity activity) {
        super(activity);
    }

    @Override
    protected void onInit() {
        super.onInit();
        Intent intent = getActivity().getIntent();
        url = intent.getStringExtra("url");
    }

    @Override
    protected void onReady() {
        super.onReady();
        BridgeWebView webView = getView().getWebView();
        getView().getTitleBar().setOnBackClickListener(new H5BackClickListener(this, webView));
        WebSettings ws = webView.getSettings();
        ws.setDomStorageEnabled(true);// 可使用localStorage
        // App cache limit of 1024 * 1024 * 8 bytes, that is 8 MB.
        ws.setAppCacheMaxSize(1024 * 1024 * 8);
        ws.setAllowFileAccess(true);
        // 这里是对 JavaScript的支持
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDatabaseEnabled(true);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        // These handler names are the strings the page's JavaScript calls through the bridge, so
        // they must match the web side exactly.
        webView.registerHandler("getToken", new GetUserInfoBridgeHandler(this));
        webView.registerHandler("isDriver", new ReturnOneBridgeHandler(this));
        webView.registerHandler("getTel", new GetUserIdBridgeHandler(this));
        webView.setOnKeyListener(new H5KeyBackListener(this, webView));
        webView.setWebChromeClient(new H5ChromeClient(this));
        webView.loadUrl(url);
    }
}
