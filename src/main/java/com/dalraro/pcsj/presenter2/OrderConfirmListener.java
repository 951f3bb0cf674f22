/*
 * Positive-button handler for the cash-collection dialog: it asks the view's presenter to confirm
 * payment for the chosen passenger order, identified by its passengerTradeNo, then dismisses the
 * dialog.
 */
package com.dalraro.pcsj.presenter2;

import android.content.DialogInterface;

import com.dalraro.pcsj.bean.OrderDetail;

class OrderConfirmListener implements DialogInterface.OnClickListener {

    final OrderDetailPresenter presenter;
    final OrderDetail.PassengerOrder passengerOrder;

    OrderConfirmListener(OrderDetailPresenter presenter, OrderDetail.PassengerOrder passengerOrder) {
        this.presenter = presenter;
        this.passengerOrder = passengerOrder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        presenter.getView().getPresenter().confirmPayment(passengerOrder.passengerTradeNo);
        dialogInterface.dismiss();
    }
}
