/*
 * Throttled click handler for the count field: through showNumPicker, the view's own presenter
 * receives the view's current num-text field.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class RouteCountClick extends ThrottledClickListener {
    final CommonRoutePresenter presenter;

    RouteCountClick(CommonRoutePresenter routePresenter) {
        this.presenter = routePresenter;
    }

    @Override
    protected void onValidClick(View v) {
        this.presenter.getView().getPresenter().showNumPicker(this.presenter.getView().getNumText());
    }
}
