package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.CommonRouteActivity;

class RouteSearchClick2 extends ThrottledClickListener {
    final CommonRoutePresenter presenter;

    RouteSearchClick2(CommonRoutePresenter routePresenter) {
        this.presenter = routePresenter;
    }

    @Override
    protected void onValidClick(View v) {
        this.presenter.startRotateAnimation(v);
        ((CommonRouteActivity) this.presenter.getView()).getPresenter().swapAddresses(((CommonRouteActivity) this.presenter.getView()).getStartText(), ((CommonRouteActivity) this.presenter.getView()).getEndText());
    }
}
