/*
 * Handles the publish-trip response for OrderEditPresenter and closes the loading dialog. When a
 * trade number comes back, it saves the route as a recent route, opens the new order and refreshes
 * the current trip.
 */
package com.dalraro.pcsj.presenter;

import android.text.TextUtils;

import com.dalraro.pcsj.bean.TradeRequest;

class OrderSubmitCallback extends com.dalraro.library.net.ApiCallback<TradeRequest> {
    final OrderEditPresenter owner;

    OrderSubmitCallback(OrderEditPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(TradeRequest bean) {
        owner.getView().dismissDialog();
        // A response without driverTradeNo only closes the dialog, and the form stays filled.
        if (bean != null && !TextUtils.isEmpty(bean.driverTradeNo)) {
            owner.getView().addRecentRoute(owner.startPoint, owner.endPoint, owner.seatCount);
            owner.openOrderByStatus(1, bean.driverTradeNo);
            owner.loadCurrentTrip();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        owner.getView().dismissDialog();
        super.onFailure(code, msg);
    }
}
