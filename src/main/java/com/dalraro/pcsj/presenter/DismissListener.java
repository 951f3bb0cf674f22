/*
 * Negative-button handler for the cancel-order confirmation; it only closes the dialog and leaves
 * the order as it is.
 */
package com.dalraro.pcsj.presenter;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final OrderPresenter presenter;

    DismissListener(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
