/*
 * Negative-button handler for the order detail cash-confirm dialog; it only dismisses the dialog
 * and does not touch the presenter.
 */
package com.dalraro.pcsj.presenter2;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final OrderDetailPresenter presenter;

    CancelDialogListener(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
