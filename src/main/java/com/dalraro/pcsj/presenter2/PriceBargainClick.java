/*
 * Throttled handler that opens the route presenter's price bargain dialog, which only shows a
 * toast when the price is fixed.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class PriceBargainClick extends ThrottledClickListener {
    PriceBargainClick(RoutePresenter2 routePresenter) {
        this.presenter = routePresenter;
    }

    final RoutePresenter2 presenter;

    @Override
    protected void onValidClick(View v) {
        this.presenter.showBargainDialog();
    }
}
