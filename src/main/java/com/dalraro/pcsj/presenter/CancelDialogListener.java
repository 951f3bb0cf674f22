/*
 * Negative-button handler of the hotline dialog, which closes the dialog without dialing.
 */
package com.dalraro.pcsj.presenter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final CallServicePresenter presenter;

    CancelDialogListener(CallServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
