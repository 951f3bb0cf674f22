/*
 * Positive-button handler for the offline confirmation dialog: it asks the view's own presenter to
 * requestOffline and then dismisses the dialog, so the request is issued before the dialog closes.
 */
package com.dalraro.pcsj.presenter2;

import android.content.DialogInterface;

class ConfirmOfflinePositiveListener implements DialogInterface.OnClickListener {
    final OfflinePresenter presenter;

    ConfirmOfflinePositiveListener(OfflinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        presenter.getView().getPresenter().requestOffline();
        dialogInterface.dismiss();
    }
}
