/*
 * Throttled click handler that opens a date picker through the route view's presenter, passing the
 * view's fragment manager and the time text view.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class FragmentSwitchClickListener extends ThrottledClickListener {

    final RoutePresenter2 presenter;

    FragmentSwitchClickListener(RoutePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().showDatePicker(presenter.getView().getFragmentManager(), presenter.getView().getTimeText());
    }

}
