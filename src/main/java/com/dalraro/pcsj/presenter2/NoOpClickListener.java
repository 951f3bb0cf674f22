/*
 * Throttled click handler that OnlinePresenter attaches to the location text view, holding the
 * presenter it was built with.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class NoOpClickListener extends ThrottledClickListener {
    final OnlinePresenter presenter;

    NoOpClickListener(OnlinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {

    }
}
