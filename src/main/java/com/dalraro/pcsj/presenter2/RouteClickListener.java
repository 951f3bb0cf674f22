/*
 * Opens the app/route_result page through a route request built by the presenter the view exposes,
 * on each throttled click.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class RouteClickListener extends ThrottledClickListener {
    final MainPresenter presenter;

    RouteClickListener(MainPresenter mainPresenter) {
        presenter = mainPresenter;
    }

    @Override
    protected void onValidClick(View v) {
        presenter.getView().getPresenter().newRouteRequest("app/route_result").navigate();
    }
}
