package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.CommonRouteActivity;

class RouteCountClick extends ThrottledClickListener {
    final CommonRoutePresenter presenter;

    RouteCountClick(CommonRoutePresenter routePresenter) {
        this.presenter = routePresenter;
    }

    @Override
    protected void onValidClick(View v) {
        ((CommonRouteActivity) this.presenter.getView()).getPresenter().showNumPicker(((CommonRouteActivity) this.presenter.getView()).getNumText());
    }
}
