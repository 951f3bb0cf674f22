/*
 * Confirm-button handler that removes a passenger from the driver's order: it records that
 * passenger's index in the order map presenter, then asks the view's presenter to delete the
 * passenger by trade numbers.
 */
package com.dalraro.pcsj.presenter2;

import android.content.DialogInterface;

import com.dalraro.pcsj.bean.DriverOrderStatus;

class MapItemConfirmListener implements DialogInterface.OnClickListener {

    final ContactFailDialogClick listener;
    final Object item;

    MapItemConfirmListener(ContactFailDialogClick listener, Object item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Any item that is not a PassengerInfo just closes the dialog.
        if (item == null || !(item instanceof DriverOrderStatus.PassengerInfo)) {
            dialogInterface.dismiss();
            return;
        }
        DriverOrderStatus.PassengerInfo passenger = (DriverOrderStatus.PassengerInfo) item;
        OrderMapPresenter presenter = listener.presenter;
        // indexOf gives -1 when the passenger is no longer in the list.
        presenter.selectedIndex = presenter.passengers.indexOf(passenger);
        presenter.getView().getPresenter().deletePassenger(presenter.driverTradeNo, passenger.passengerTradeNo);
        dialogInterface.dismiss();
    }

}
