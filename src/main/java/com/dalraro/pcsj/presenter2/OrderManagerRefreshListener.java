/*
 * Pull-to-refresh listener that asks the view's presenter for page 0, which addOrders treats as
 * replacing the whole list.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.pcsj.widget.RefreshLayout;

class OrderManagerRefreshListener implements RefreshLayout.OnRefreshListener {

    final OrderManagerPresenter presenter;

    OrderManagerRefreshListener(OrderManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        presenter.getView().getPresenter().loadOrders(0);
    }
}
