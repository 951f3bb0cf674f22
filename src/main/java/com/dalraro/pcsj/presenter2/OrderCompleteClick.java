/*
 * Throttled handler that calls cancelOrder on the view's presenter with the order map presenter's
 * driverTradeNo as it stands at click time.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class OrderCompleteClick extends ThrottledClickListener {
    OrderCompleteClick(OrderMapPresenter orderMapPresenter) {
        this.presenter = orderMapPresenter;
    }

    final OrderMapPresenter presenter;

    @Override
    protected void onValidClick(View v) {
        this.presenter.getView().getPresenter().cancelOrder(this.presenter.driverTradeNo);
    }
}
