/*
 * Throttled click handler for the switch control: it starts a rotation animation on the clicked
 * view, then asks the view's presenter to swap the start and end text fields.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class RouteSearchClick2 extends ThrottledClickListener {
    final CommonRoutePresenter presenter;

    RouteSearchClick2(CommonRoutePresenter routePresenter) {
        this.presenter = routePresenter;
    }

    @Override
    protected void onValidClick(View v) {
        this.presenter.startRotateAnimation(v);
        this.presenter.getView().getPresenter().swapAddresses(this.presenter.getView().getStartText(), this.presenter.getView().getEndText());
    }
}
