/*
 * Throttled click handler for the start point: through pickStartAddress, the view's own presenter
 * receives the view's current start-text field.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class StartPointClick extends ThrottledClickListener {
    final CommonRoutePresenter presenter;

    StartPointClick(CommonRoutePresenter routePresenter) {
        this.presenter = routePresenter;
    }

    @Override
    protected void onValidClick(View v) {
        this.presenter.getView().getPresenter().pickStartAddress(this.presenter.getView().getStartText());
    }
}
