/*
 * Handles a DriverOrderStatus result for OrderPresenter: the loading dialog is dismissed, and a
 * non-null status is applied to the view with applyOrder.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.pcsj.bean.DriverOrderStatus;

class WalletCallback extends ApiCallback<DriverOrderStatus> {
    final OrderPresenter presenter;

    WalletCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DriverOrderStatus driverOrderStatus) {
        presenter.getView().dismissDialog();
        // A null status leaves the view's current state as it is.
        if (driverOrderStatus != null) {
            presenter.getView().applyOrder(driverOrderStatus);
        }
    }

    @Override
    public void onFailure(int errCode, String errorMsg) {
        // A refused or failed request hides the loading dialog shown before it.
        presenter.dismissDialog();
        super.onFailure(errCode, errorMsg);
    }
}
