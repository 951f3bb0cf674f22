/*
 * Loads the driver's orders when the view is created, behind a loading dialog that
 * OrderListCallback dismisses. It also opens one order's detail screen by its trade number.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.api2.MessageApi;
import com.dalraro.pcsj.presenter2.OrderListPresenter2;

public class OrderDetailPresenter extends BasePresenter<MessageApi, OrderListPresenter2> {
    @Override
    protected void onViewResume() {
        super.onViewResume();
    }

    /**
     * OrderListCallback also ends the view's RefreshLayout, so this call serves reloads as well as
     * the first load.
     */
    public void loadOrders() {
        getModel().loadOrdersByDate(new OrderListCallback(this));
    }

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        getView().showDialog();
        loadOrders();
    }

    public void openOrderDetail(String orderId) {
        newRouteRequest("app/order_detail")
                .putString("driverTradeNo", orderId)
                .navigate();
    }

}
