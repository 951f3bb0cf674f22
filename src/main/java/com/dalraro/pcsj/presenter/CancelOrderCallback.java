package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;

/**
 * Reaches the order presenter through the listener and finishes its activity once the order is
 * cancelled.
 */
class CancelOrderCallback extends ApiCallback {
    final ConfirmCancelListener presenter;

    CancelOrderCallback(ConfirmCancelListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtils.showSuccess("取消成功");
        this.presenter.presenter.getActivity().finish();
    }
}
