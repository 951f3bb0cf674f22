/*
 * Ends a cash-payment confirmation for OrderDetailPresenter2. On success it shows a success toast
 * and reloads the order so the view reflects the payment.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;

class PaymentCallback extends ApiCallback {
    final OrderDetailPresenter2 presenter;

    PaymentCallback(OrderDetailPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        presenter.getView().dismissDialog();
        ToastUtils.showSuccess("收款成功");
        // The reload shows the loading dialog again right after it was dismissed.
        presenter.loadOrderDetail(presenter.orderNo);
    }

    @Override
    public void onFailure(int errCode, String errorMsg) {
        // A refused or failed request hides the loading dialog shown before it.
        presenter.dismissDialog();
        super.onFailure(errCode, errorMsg);
    }
}
