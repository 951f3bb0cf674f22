/*
 * Negative-button handler for the offline confirmation dialog built in
 * OfflinePresenter.showOfflineConfirm; it only dismisses the dialog and leaves the online state
 * unchanged.
 */
package com.dalraro.pcsj.presenter2;

import android.content.DialogInterface;

class ConfirmOfflineCancelListener implements DialogInterface.OnClickListener {
    final OfflinePresenter presenter;

    ConfirmOfflineCancelListener(OfflinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
