package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.pcsj.bean.OrderDetail;

/**
 * Shows the loaded order. A null detail only ends loading and leaves the screen unchanged.
 */
class OrderDetailCallback extends ApiCallback<OrderDetail> {
    final OrderDetailPresenter2 presenter;

    OrderDetailCallback(OrderDetailPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(OrderDetail orderDetail) {
        presenter.getView().hideLoading();
        if (orderDetail != null) {
            presenter.getView().showOrderDetail(orderDetail);
        }
    }
}
