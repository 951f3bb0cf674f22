/*
 * Throttled click handler that opens the current order, choosing the screen from the presenter's
 * location status.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class DispatchClickListener extends ThrottledClickListener {

    final RoutePresenter2 presenter;

    DispatchClickListener(RoutePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        // Clicks do nothing until a location status is present, because its strokeStatus and
        // driverTradeNo pick the order to open.
        if (presenter.location != null) {
            presenter.getView().getPresenter().openOrderByStatus(presenter.location.strokeStatus, presenter.location.driverTradeNo);
        }
    }
}
