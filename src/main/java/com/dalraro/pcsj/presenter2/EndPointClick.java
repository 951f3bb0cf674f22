package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.CommonRouteActivity;

class EndPointClick extends ThrottledClickListener {
    final CommonRoutePresenter presenter;

    EndPointClick(CommonRoutePresenter routePresenter) {
        this.presenter = routePresenter;
    }

    @Override
    protected void onValidClick(View v) {
        ((CommonRouteActivity) this.presenter.getView()).getPresenter().pickEndAddress(((CommonRouteActivity) this.presenter.getView()).getEndText());
    }
}
