/*
 * Throttled handler that asks the view's presenter to cancel the order whose driverTradeNo the
 * order map presenter holds at click time.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class OrderCancelClick extends ThrottledClickListener {
    OrderCancelClick(OrderMapPresenter orderMapPresenter) {
        this.presenter = orderMapPresenter;
    }

    final OrderMapPresenter presenter;

    @Override
    protected void onValidClick(View v) {
        this.presenter.getView().getPresenter().cancelOrder(this.presenter.driverTradeNo);
    }
}
