package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.pcsj.bean.DriverOrderStatus;

/**
 * Applies the loaded driver order status to the view. A null status only ends loading.
 */
class WalletCallback extends ApiCallback<DriverOrderStatus> {
    final OrderPresenter presenter;

    WalletCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DriverOrderStatus driverOrderStatus) {
        presenter.getView().hideLoading();
        if (driverOrderStatus != null) {
            presenter.getView().applyOrder(driverOrderStatus);
        }
    }
}
