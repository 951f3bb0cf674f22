/*
 * Throttled click handler that opens the seat picker through the route view's presenter, passing
 * the number text view.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class PayClickListener extends ThrottledClickListener {

    final RoutePresenter2 presenter;

    PayClickListener(RoutePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().showSeatPicker(presenter.getView().getNumText());
    }
}
