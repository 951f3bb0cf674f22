/*
 * Throttled click handler for the identity screen whose valid clicks have no effect; it keeps a
 * reference to its identity presenter.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class EmptyClickListener extends ThrottledClickListener {
    EmptyClickListener(IdentityPresenter identityPresenter) {
        this.presenter = identityPresenter;
    }

    final IdentityPresenter presenter;

    @Override
    protected void onValidClick(View v) {
    }
}
