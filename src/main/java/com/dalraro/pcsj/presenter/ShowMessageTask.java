/*
 * Shows the SMS error message as an info toast; VerifyCodeCallback posts it through ThreadUtils
 * rather than toasting directly.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.toast.ToastUtils;

class ShowMessageTask implements Runnable {
    final VerifyCodeCallback owner;
    final String message;

    ShowMessageTask(VerifyCodeCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.showInfo(message);
    }
}
