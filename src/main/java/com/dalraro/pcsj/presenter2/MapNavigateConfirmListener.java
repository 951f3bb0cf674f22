/*
 * Confirm-button handler that hands its stored address to the view presenter's confirmDispatch,
 * then dismisses the dialog.
 */
package com.dalraro.pcsj.presenter2;

import android.content.DialogInterface;

class MapNavigateConfirmListener implements DialogInterface.OnClickListener {

    final OrderMapPresenter presenter;
    final String address;

    MapNavigateConfirmListener(OrderMapPresenter presenter, String address) {
        this.presenter = presenter;
        this.address = address;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        presenter.getView().getPresenter().confirmDispatch(address);
        dialogInterface.dismiss();
    }
}
