package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.pcsj.presenter2.OrderMapPresenter;

/**
 * After dispatch is confirmed, opens the order detail page keyed by tradeNo.
 */
class ConfirmDispatchCallback extends ApiCallback<Object> {
    final OrderPresenter presenter;
    final String tradeNo;

    ConfirmDispatchCallback(OrderPresenter presenter, String tradeNo) {
        this.presenter = presenter;
        this.tradeNo = tradeNo;
    }

    @Override
    public void onSuccess(Object obj) {
        ((OrderMapPresenter) this.presenter.getView()).hideLoading();
        ToastUtils.showSuccess("确认发车");
        // withFlag(true) is passed through to the route request as given.
        this.presenter.newRouteRequest("app/order_detail").withString("driverTradeNo", this.tradeNo).withFlag(true).navigate();
    }
}
