/*
 * Throttled click handler that OnlinePresenter attaches to the clock layout; an accepted click
 * asks the view's presenter to requestOnline.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class OnlineStatusClickListener extends ThrottledClickListener {
    final OnlinePresenter presenter;

    OnlineStatusClickListener(OnlinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().requestOnline();
    }
}
