package com.github.lzyzsd.jsbridge;

/**
 * Replacement for JsBridge (not served by a registry): the answer of a handler to the page.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
