package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.OrderMapActivity;

/**
 * Accepts the order whose driverTradeNo the presenter holds at the moment of the click.
 */
class OrderAcceptClick extends ThrottledClickListener {
    OrderAcceptClick(OrderMapPresenter orderMapPresenter) {
        this.outer = orderMapPresenter;
    }

    final OrderMapPresenter outer;

    @Override
    protected void onValidClick(View v) {
        ((OrderMapActivity) this.outer.getView()).getPresenter().startPickup(this.outer.driverTradeNo);
    }
}
