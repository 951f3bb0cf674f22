package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * The view must be a MainFragment. Opening the billing rules is left to that fragment's presenter.
 */
class SubmitRouteClick extends ThrottledClickListener {
    SubmitRouteClick(RoutePresenter2 routePresenter) {
        this.presenter = routePresenter;
    }

    final RoutePresenter2 presenter;

    @Override
    protected void onValidClick(View v) {
        this.presenter.getView().getPresenter().openPriceRules();
    }
}
