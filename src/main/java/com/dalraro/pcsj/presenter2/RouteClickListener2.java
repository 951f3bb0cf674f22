package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class RouteClickListener2 extends ThrottledClickListener {

    RouteClickListener2(RoutePresenter presenter) {
        this.presenter = presenter;
    }

    final RoutePresenter presenter;

    @Override
    protected void onValidClick(View view) {
        // Builds the navigation to the app/route_result path and starts it at once.
        presenter.getView().getPresenter().navigate("app/route_result").start();
    }
}
