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

    @Override
    public void onFailure(int errCode, String errorMsg) {
        // A refused or failed request hides the loading dialog shown before it.
        this.presenter.presenter.releaseView();
        super.onFailure(errCode, errorMsg);
    }
}
