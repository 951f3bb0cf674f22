/*
 * Handles the reply to the drop-passenger request from OrderPresenter.deletePassenger.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;

class DeletePassengerCallback extends ApiCallback<Object> {
    final OrderPresenter presenter;

    DeletePassengerCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.getView().dismissDialog();
        ToastUtils.showSuccess("成功剔除乘客");
        // Removes the selected passenger from the view first. reloadOrder then refetches the
        // order, and does nothing if no order has been loaded yet.
        this.presenter.getView().removeSelected();
        this.presenter.reloadOrder();
    }

    @Override
    public void onFailure(int errCode, String errorMsg) {
        // A refused or failed request hides the loading dialog shown before it.
        this.presenter.dismissDialog();
        super.onFailure(errCode, errorMsg);
    }
}
