/*
 * Scroll listener that loads more orders: when scrolling stops with the last row visible, it asks
 * the view's presenter for page 1 through loadOrders.
 */
package com.dalraro.pcsj.presenter2;

import android.widget.AbsListView;

class OrderListScrollListener implements AbsListView.OnScrollListener{

    final OrderManagerPresenter presenter;

    OrderListScrollListener(OrderManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Only the idle state is checked, so one stop at the bottom makes one request rather than
        // one per scroll frame.
        if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            presenter.getView().getPresenter().loadOrders(1);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }
}
