package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for JsBridge (not served by a registry). A page calls a registered handler with
 * WebViewJavascriptBridge.callHandler(name, data, callbackId); the handler's answer comes back
 * to the page as WebViewJavascriptBridge_onResponse(callbackId, data). Unknown names are ignored.
 */
public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new PageEntry(), "WebViewJavascriptBridge");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    private class PageEntry {
        @JavascriptInterface
        public void callHandler(final String name, final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(name);
                    if (handler != null) {
                        handler.handler(data, new Response(callbackId));
                    }
                }
            });
        }
    }

    private class Response implements CallBackFunction {
        private final String callbackId;

        Response(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void onCallBack(String data) {
            evaluateJavascript("WebViewJavascriptBridge_onResponse(" + JSONObject.quote(callbackId) + ","
                    + JSONObject.quote(data) + ")", null);
        }
    }
}
