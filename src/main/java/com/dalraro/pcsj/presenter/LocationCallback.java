package com.dalraro.pcsj.presenter;

import android.text.TextUtils;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.pcsj.bean.TripStatusCount;
import com.dalraro.pcsj.ui.LocationService;

/**
 * Handles the vehicle status loaded in HomePresenter.loadCurrentTrip.
 */
class LocationCallback extends ApiCallback<TripStatusCount> {
    final HomePresenter owner;

    LocationCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(TripStatusCount data) {
        // A null result leaves the view and location unchanged.
        if (data != null) {
            owner.getView().onOrderChanged(data);
            // currentTrip is set only when a trade number exists, and the service starts only then.
            // This is what lets onViewDestroy stop it.
            if (!TextUtils.isEmpty(data.driverTradeNo)) {
                owner.currentTrip = data;
                LocationService.start(owner.getActivity(), false);
            } else {
                owner.currentTrip = null;
            }
        }
    }
}
