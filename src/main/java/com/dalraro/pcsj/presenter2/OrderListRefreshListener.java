/*
 * Pull-to-refresh listener for the orders list; each refresh asks the view's presenter to
 * loadOrders.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.pcsj.widget.RefreshLayout;

class OrderListRefreshListener implements RefreshLayout.OnRefreshListener {
    final OrderListPresenter presenter;


    OrderListRefreshListener(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        presenter.getView().getPresenter().loadOrders();
    }
}
