/*
 * Throttled click handler that asks the route view's presenter to pick the end address, passing
 * the end text view along.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class QueryOrderClickListener extends ThrottledClickListener {

    final RoutePresenter2 presenter;

    QueryOrderClickListener(RoutePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().pickEndAddress(presenter.getView().getEndText());
    }
}
