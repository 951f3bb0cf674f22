/*
 * Stores a loaded VehicleAuth as the presenter's driverInfo; a null result leaves the existing
 * value, possibly null, untouched.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.pcsj.bean.VehicleAuth;

class DriverInfoCallback extends ApiCallback<VehicleAuth> {
    final InfoEditPresenter presenter;

    DriverInfoCallback(InfoEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(VehicleAuth vehicleAuth) {
        if (vehicleAuth != null) {
            presenter.driverInfo = vehicleAuth;
        }
    }
}
