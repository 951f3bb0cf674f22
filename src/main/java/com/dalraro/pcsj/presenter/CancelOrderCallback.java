/*
 * Handles the reply to the trip-cancel request sent from ConfirmCancelListener, and reaches the
 * presenter through that listener's field.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;

class CancelOrderCallback extends ApiCallback {
    final ConfirmCancelListener listener;

    CancelOrderCallback(ConfirmCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtils.showSuccess("取消成功");
        // Unlike the failure path, success does not call dismissDialog before it finishes the
        // activity.
        this.listener.presenter.getActivity().finish();
    }

    @Override
    public void onFailure(int errCode, String errorMsg) {
        // A refused or failed request hides the loading dialog shown before it.
        this.listener.presenter.dismissDialog();
        super.onFailure(errCode, errorMsg);
    }
}
