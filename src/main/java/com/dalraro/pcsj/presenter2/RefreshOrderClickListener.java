/*
 * Throttled click handler that spins the clicked icon through rotateIcon and asks the view's
 * presenter to swap the start and end addresses.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class RefreshOrderClickListener extends ThrottledClickListener {

    final RoutePresenter2 presenter;

    RefreshOrderClickListener(RoutePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.rotateIcon(view);
        presenter.getView().getPresenter().swapAddresses(presenter.getView().getStartText(), presenter.getView().getEndText());
    }

}
