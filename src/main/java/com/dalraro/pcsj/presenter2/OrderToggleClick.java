package com.dalraro.pcsj.presenter2;

import android.view.View;

/**
 * This listener is not throttled, so every tap acts. With return riders it first asks to confirm
 * that everyone is aboard; otherwise the activity's presenter departs at once.
 */
class OrderToggleClick implements View.OnClickListener {
    OrderToggleClick(OrderMapPresenter orderMapPresenter) {
        this.presenter = orderMapPresenter;
    }

    final OrderMapPresenter presenter;

    @Override
    public void onClick(View v) {
        if (this.presenter.hasSharedRiders) {
            this.presenter.confirmBoarding(this.presenter.driverTradeNo);
        } else {
            this.presenter.getView().getPresenter().confirmDispatch(this.presenter.driverTradeNo);
        }
    }
}
