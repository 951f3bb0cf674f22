/*
 * Throttled click handler on the take-orders fragment's offline button that opens
 * OfflinePresenter's confirmation dialog instead of going offline directly.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class ShowOfflineDialogClickListener extends ThrottledClickListener {
    final OfflinePresenter presenter;

    ShowOfflineDialogClickListener(OfflinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.showOfflineConfirm();
    }
}
