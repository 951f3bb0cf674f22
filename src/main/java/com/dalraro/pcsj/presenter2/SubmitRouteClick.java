package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * The view must be a MainFragment. Opening the billing rules is left to that fragment's presenter.
 */
class SubmitRouteClick extends ThrottledClickListener {
    SubmitRouteClick(RoutePresenter2 routePresenter) {
        this.outer = routePresenter;
    }

    final RoutePresenter2 outer;

    @Override
    protected void onValidClick(View v) {
        this.outer.getView().getPresenter().openPriceRules();
    }
}
