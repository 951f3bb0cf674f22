/*
 * Throttled click handler that OfflinePresenter attaches to the fragment's refresh-orders layout;
 * each accepted click asks the view's own presenter to loadCurrentTrip.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class ConfirmOfflineClickListener extends ThrottledClickListener {
    final OfflinePresenter presenter;

    ConfirmOfflineClickListener(OfflinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().loadCurrentTrip();
    }
}
