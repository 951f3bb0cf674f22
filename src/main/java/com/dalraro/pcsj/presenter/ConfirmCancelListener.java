/*
 * Positive-button handler for the cancel-order dialog built in OrderPresenter.cancelOrder. It
 * shows the loading dialog, sends cancelTrip for the stored order number, and closes the
 * confirmation dialog.
 */
package com.dalraro.pcsj.presenter;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnClickListener {
    final String orderNo;
    final OrderPresenter presenter;

    ConfirmCancelListener(OrderPresenter presenter, String orderNo) {
        this.presenter = presenter;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.presenter.getView().showDialog();
        this.presenter.getModel().cancelTrip(this.orderNo, new CancelOrderCallback(this));
        dialogInterface.dismiss();
    }
}
