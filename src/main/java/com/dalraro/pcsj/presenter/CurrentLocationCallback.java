/*
 * Receives the driver's current trip status for OrderEditPresenter and passes it to the view. It
 * then starts or stops LocationService depending on whether a trip number is present.
 */
package com.dalraro.pcsj.presenter;

import android.text.TextUtils;

import com.dalraro.pcsj.bean.TripStatusCount;
import com.dalraro.pcsj.ui.LocationService;

class CurrentLocationCallback extends com.dalraro.library.net.ApiCallback<TripStatusCount> {
    final OrderEditPresenter owner;

    CurrentLocationCallback(OrderEditPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(TripStatusCount bean) {
        // A null response leaves currentTrip and the location service as they were.
        if (bean != null) {
            owner.getView().setLocation(bean);
            // A non-empty driverTradeNo marks an active trip. That trip is kept in currentTrip,
            // which SettingChangeListener needs before it uploads positions.
            if (!TextUtils.isEmpty(bean.driverTradeNo)) {
                owner.currentTrip = bean;
                LocationService.start(owner.getActivity(), false);
            } else {
                owner.currentTrip = null;
                LocationService.stop(owner.getActivity());
            }
        }
    }
}
