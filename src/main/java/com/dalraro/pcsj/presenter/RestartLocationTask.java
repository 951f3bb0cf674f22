/*
 * Reads the saved location from SettingStore and writes its address to the debug log. It then
 * starts LocationService on HomePresenter's activity, using the same false flag as
 * CurrentLocationCallback for an active trip.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.util.DebugLog;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.LocationService;

class RestartLocationTask implements Runnable {
    final HomePresenter owner;

    RestartLocationTask(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PlaceInfo placeInfo = SettingStore.getInstance().getLocationInfo();
        DebugLog.logData("___startServiceBefore: " + placeInfo.address);
        LocationService.start(owner.getActivity(), false);
    }
}
