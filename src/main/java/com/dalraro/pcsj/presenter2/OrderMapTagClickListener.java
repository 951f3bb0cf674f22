/*
 * Throttled click handler that calls the passenger stored as the content layout's tag, passing the
 * phone from SettingStore and the passenger's mobile.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.bean.DriverOrderStatus;
import com.dalraro.pcsj.helper.SettingStore;

class OrderMapTagClickListener extends ThrottledClickListener {

    final OrderMapPresenter presenter;

    OrderMapTagClickListener(OrderMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        Object tag = presenter.getView().getContentLayout().getTag();
        // Unless the tag is a PassengerInfo, the click does nothing.
        if (tag == null || !(tag instanceof DriverOrderStatus.PassengerInfo)) {
            return;
        }
        DriverOrderStatus.PassengerInfo passenger = (DriverOrderStatus.PassengerInfo) tag;
        presenter.getView().getPresenter().callPassenger(SettingStore.getInstance().getPhone(), passenger.mobile);
    }
}
