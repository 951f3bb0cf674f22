package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * Submits with the price range and the current price as they stand at the moment of the click.
 */
class RouteSearchClick extends ThrottledClickListener {
    RouteSearchClick(RoutePresenter2 routePresenter) {
        this.presenter = routePresenter;
    }

    final RoutePresenter2 presenter;

    @Override
    protected void onValidClick(View v) {
        this.presenter.getView().getPresenter().submitOrder(this.presenter.priceRange, this.presenter.currentPrice);
    }
}
