/*
 * Shows the verification-code-sent toast when run; VerifyCodeCallback posts it through ThreadUtils
 * after a successful SMS request.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.toast.ToastUtils;
import com.dalraro.pcsj.R;

class ShowVerifySuccessTask implements Runnable {
    final VerifyCodeCallback owner;

    ShowVerifySuccessTask(VerifyCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showInfo(R.string.toast_verify_code_success);
    }
}
