/*
 * Receives an order detail for OrderDetailPresenter2. The loading dialog is dismissed either way,
 * and the view shows the detail only when one came back.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.pcsj.bean.OrderDetail;

class OrderDetailCallback extends ApiCallback<OrderDetail> {
    final OrderDetailPresenter2 presenter;

    OrderDetailCallback(OrderDetailPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(OrderDetail orderDetail) {
        presenter.getView().dismissDialog();
        // A null detail leaves what the view shows unchanged.
        if (orderDetail != null) {
            presenter.getView().showOrderDetail(orderDetail);
        }
    }

    @Override
    public void onFailure(int errCode, String errorMsg) {
        // A refused or failed request hides the loading dialog shown before it.
        presenter.dismissDialog();
        super.onFailure(errCode, errorMsg);
    }
}
