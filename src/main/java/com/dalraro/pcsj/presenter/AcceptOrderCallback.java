/*
 * Handles the reply to the start-pickup request made by OrderPresenter.startPickup for the stored
 * order number.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;

class AcceptOrderCallback extends ApiCallback<Object> {
    final String orderNo;
    final OrderPresenter presenter;

    AcceptOrderCallback(OrderPresenter presenter, String orderNo) {
        this.presenter = presenter;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.getView().dismissDialog();
        ToastUtils.showSuccess("去接驾");
        // Passes action state 6 to the view, then loadOrder refetches the same order, which shows
        // the loading dialog again and records the order as the current one.
        this.presenter.getView().updateActions(6);
        this.presenter.loadOrder(this.orderNo);
    }

    @Override
    public void onFailure(int errCode, String errorMsg) {
        // A refused or failed request hides the loading dialog shown before it.
        this.presenter.dismissDialog();
        super.onFailure(errCode, errorMsg);
    }
}
