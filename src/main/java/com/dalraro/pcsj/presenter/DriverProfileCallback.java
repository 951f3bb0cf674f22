/*
 * Turns a loaded RouteRequest into the RoutePresenter's route state: two new PlaceInfo objects for
 * start and end, copied field by field, plus the initial seat count as passengerNum. It then binds
 * the request to the view.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.bean.RouteRequest;

class DriverProfileCallback extends ApiCallback<RouteRequest> {
    final RoutePresenter presenter;

    DriverProfileCallback(RoutePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RouteRequest request) {
        // The loading dialog is dismissed first, even when the request is null and nothing else
        // changes.
        presenter.getView().dismissDialog();
        if (request != null) {
            // Fresh objects replace any earlier start and end places instead of being updated in
            // place.
            presenter.startAddress = new PlaceInfo();
            presenter.startAddress.name = request.startName;
            presenter.startAddress.latitude = request.startLatitude;
            presenter.startAddress.address = request.startAddress;
            presenter.startAddress.longitude = request.startLongitude;
            presenter.startAddress.city = request.startCity;
            presenter.startAddress.province = request.startProvince;
            presenter.startAddress.adCode = request.startCode;
            presenter.startAddress.district = request.startDistrict;

            presenter.endAddress = new PlaceInfo();
            presenter.endAddress.name = request.endName;
            presenter.endAddress.latitude = request.endLatitude;
            presenter.endAddress.address = request.endAddress;
            presenter.endAddress.longitude = request.endLongitude;
            presenter.endAddress.city = request.endCity;
            presenter.endAddress.province = request.endProvince;
            presenter.endAddress.adCode = request.endCode;
            presenter.endAddress.district = request.endDistrict;

            // This is the same field that NumberPickerConfirmClick later overwrites from the seat
            // picker.
            presenter.passengerNum = request.initSeat;

            presenter.getView().bindRouteInfo(request);
        }
    }
}
