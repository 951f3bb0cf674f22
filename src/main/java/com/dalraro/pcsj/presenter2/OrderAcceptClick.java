/*
 * Throttled handler that asks the view's presenter to start pickup for the order map presenter's
 * driverTradeNo, read at the moment of each click.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class OrderAcceptClick extends ThrottledClickListener {
    OrderAcceptClick(OrderMapPresenter orderMapPresenter) {
        this.presenter = orderMapPresenter;
    }

    final OrderMapPresenter presenter;

    @Override
    protected void onValidClick(View v) {
        this.presenter.getView().getPresenter().startPickup(this.presenter.driverTradeNo);
    }
}
