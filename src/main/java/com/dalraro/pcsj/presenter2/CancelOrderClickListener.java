/*
 * Throttled click handler that asks the route view's presenter to pick the start address, passing
 * the start text view along.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class CancelOrderClickListener extends ThrottledClickListener {

    final RoutePresenter2 presenter;

    CancelOrderClickListener(RoutePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().pickStartAddress(presenter.getView().getStartText());
    }
}
