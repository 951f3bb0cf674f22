/*
 * Dialog button handler for the order map that only dismisses the dialog it is given.
 */
package com.dalraro.pcsj.presenter2;

import android.content.DialogInterface;

class MapDialogDismissListener implements DialogInterface.OnClickListener {

    final OrderMapPresenter presenter;

    MapDialogDismissListener(OrderMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
