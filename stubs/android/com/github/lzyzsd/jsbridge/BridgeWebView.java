package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for JsBridge (not served by a registry). A page calls a registered handler with
 * WebViewJavascriptBridge.callHandler(name, data, callbackId); the handler's answer comes back
 * to the page as WebViewJavascriptBridge_onResponse(callbackId, data). Unknown names are ignored.
 * A message the app sends reaches the page as WebViewJavascriptBridge_onMessage(data), once the
 * page has loaded.
 */
public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /** Messages sent before the page finished loading. */
    private List<String> pending = new ArrayList<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Page calls arrive through this JavascriptInterface object, whereas the library carries
        // messages through a custom URL scheme that its WebViewClient reads.
        addJavascriptInterface(new PageEntry(), "WebViewJavascriptBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                List<String> messages = pending;
                pending = null;
                for (String message : messages == null ? new ArrayList<String>() : messages) {
                    send(message);
                }
            }
        });
    }

    public void send(String data) {
        if (pending != null) {
            pending.add(data);
        } else {
            evaluateJavascript("WebViewJavascriptBridge_onMessage(" + JSONObject.quote(data) + ")", null);
        }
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
