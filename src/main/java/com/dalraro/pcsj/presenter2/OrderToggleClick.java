package com.dalraro.pcsj.presenter2;

import android.view.View;

/**
 * This listener is not throttled, so every tap acts. With return riders it first asks to confirm
 * that everyone is aboard; otherwise the activity's presenter departs at once.
 */
class OrderToggleClick implements View.OnClickListener {
    OrderToggleClick(OrderMapPresenter orderMapPresenter) {
        this.outer = orderMapPresenter;
    }

    final OrderMapPresenter outer;

    @Override
    public void onClick(View v) {
        if (this.outer.hasSharedRiders) {
            this.outer.confirmBoarding(this.outer.driverTradeNo);
        } else {
            this.outer.getView().getPresenter().confirmDispatch(this.outer.driverTradeNo);
        }
    }
}
