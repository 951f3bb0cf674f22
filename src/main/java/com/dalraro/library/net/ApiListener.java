/*
 * Callback contract for one API call: onSuccess gets the parsed data, and onFailure gets an error
 * code and message.
 */
package com.dalraro.library.net;

public interface ApiListener<T> {

    void onSuccess(T data);
    void onFailure(int errCode, String errMsg);
}
