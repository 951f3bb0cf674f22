/*
 * Throttled click handler for the end point: it reaches the view's own presenter and hands it the
 * view's current end-text field through pickEndAddress.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class EndPointClick extends ThrottledClickListener {
    final CommonRoutePresenter presenter;

    EndPointClick(CommonRoutePresenter routePresenter) {
        this.presenter = routePresenter;
    }

    @Override
    protected void onValidClick(View v) {
        this.presenter.getView().getPresenter().pickEndAddress(this.presenter.getView().getEndText());
    }
}
