package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;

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
        this.presenter.getView().dismissDialog();
        ToastUtils.showSuccess("确认发车");
        // The map closes once the detail has opened.
        this.presenter.newRouteRequest("app/order_detail").putString("driverTradeNo", this.tradeNo).setFinishAfterStart(true).navigate();
    }

    @Override
    public void onFailure(int errCode, String errorMsg) {
        // A refused or failed request hides the loading dialog shown before it.
        this.presenter.dismissDialog();
        super.onFailure(errCode, errorMsg);
    }
}
