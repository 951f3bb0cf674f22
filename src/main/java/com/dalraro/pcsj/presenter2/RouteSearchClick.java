package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * Submits with the price range and the current price as they stand at the moment of the click.
 */
class RouteSearchClick extends ThrottledClickListener {
    RouteSearchClick(RoutePresenter2 routePresenter) {
        this.outer = routePresenter;
    }

    final RoutePresenter2 outer;

    @Override
    protected void onValidClick(View v) {
        this.outer.getView().getPresenter().submitOrder(this.outer.priceRange, this.outer.currentPrice);
    }
}
