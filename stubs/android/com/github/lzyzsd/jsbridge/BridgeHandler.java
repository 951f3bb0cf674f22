package com.github.lzyzsd.jsbridge;

/**
 * Replacement for JsBridge (not served by a registry): a native handler that a page calls by name.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
