/*
 * Receives the SMS send result and posts a toast task through ThreadUtils for either outcome: a
 * fixed success message, or the error text passed to onError.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.ThreadUtils;
import com.dalraro.pcsj.api2.SmsApi;

class VerifyCodeCallback implements SmsApi.SmsCallback {
    final LoginPresenter owner;

    VerifyCodeCallback(LoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        ThreadUtils.post(new ShowVerifySuccessTask(this));
    }

    @Override
    public void onError(String message) {
        ThreadUtils.post(new ShowMessageTask(this, message));
    }
}
