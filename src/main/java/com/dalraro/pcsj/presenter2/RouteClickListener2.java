/*
 * Opens the route-result page: each accepted click builds a request for app/route_result through
 * the view's presenter and navigates to it.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class RouteClickListener2 extends ThrottledClickListener {

    RouteClickListener2(CommonRoutePresenter presenter) {
        this.presenter = presenter;
    }

    final CommonRoutePresenter presenter;

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().newRouteRequest("app/route_result").navigate();
    }
}
