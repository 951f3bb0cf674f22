package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.CommonRouteActivity;

class StartPointClick extends ThrottledClickListener {
    final CommonRoutePresenter presenter;

    StartPointClick(CommonRoutePresenter routePresenter) {
        this.presenter = routePresenter;
    }

    @Override
    protected void onValidClick(View v) {
        ((CommonRouteActivity) this.presenter.getView()).getPresenter().pickStartAddress(((CommonRouteActivity) this.presenter.getView()).getStartText());
    }
}
