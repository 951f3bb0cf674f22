/*
 * Loads the order list on view creation behind a loading dialog. It opens an order's detail page
 * by passing its trade number under the "driverTradeNo" key that OrderDetailPresenter2 reads.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.api2.MessageApi;

public class OrderListPresenter extends BasePresenter<MessageApi, com.dalraro.pcsj.presenter2.OrderListPresenter> {

    @Override
    protected void onViewResume() {
        super.onViewResume();
    }

    public void loadOrders() {
        getModel().loadOrdersByDate(new OrderListCallback2(this));
    }

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        getView().showDialog();
        loadOrders();
    }

    public void openOrderDetail(String tradeNo) {
        newRouteRequest("app/order_detail")
                .putString("driverTradeNo", tradeNo)
                .navigate();
    }
}
