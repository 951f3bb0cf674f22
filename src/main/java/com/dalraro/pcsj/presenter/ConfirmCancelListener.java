package com.dalraro.pcsj.presenter;

import android.content.DialogInterface;

import com.dalraro.pcsj.api2.AddressApi;
import com.dalraro.pcsj.presenter2.OrderMapPresenter;

/**
 * The positive button of the cancel dialog. It sends the cancel request for orderNo and then
 * dismisses the dialog while loading shows.
 */
class ConfirmCancelListener implements DialogInterface.OnClickListener {
    final String orderNo;
    final OrderPresenter presenter;

    ConfirmCancelListener(OrderPresenter presenter, String str) {
        this.presenter = presenter;
        this.orderNo = str;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((OrderMapPresenter) this.presenter.getView()).showDialog();
        ((AddressApi) this.presenter.getModel()).cancelTrip(this.orderNo, new CancelOrderCallback(this));
        dialogInterface.dismiss();
    }
}
