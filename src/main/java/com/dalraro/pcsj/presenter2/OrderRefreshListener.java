/*
 * Connects pull-to-refresh on the order list to loadOrders on the presenter the view exposes; this
 * listener keeps no state.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.pcsj.widget.RefreshLayout;

class OrderRefreshListener implements RefreshLayout.OnRefreshListener {
    final OrderListPresenter2 presenter;

    OrderRefreshListener(OrderListPresenter2 orderListPresenter2) {
        presenter = orderListPresenter2;
    }

    @Override
    public void onRefresh() {
        presenter.getView().getPresenter().loadOrders();
    }
}
