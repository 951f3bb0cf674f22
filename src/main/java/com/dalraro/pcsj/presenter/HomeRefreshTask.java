/*
 * Refreshes HomePresenter2's location state: reads the cached location from SettingStore, shows
 * its city as the status text, then starts LocationService with true.
 */
package com.dalraro.pcsj.presenter;

import android.text.TextUtils;

import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.LocationService;

class HomeRefreshTask implements Runnable {
    final HomePresenter2 owner;

    HomeRefreshTask(HomePresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.locationInfo = SettingStore.getInstance().getLocationInfo();
        if (owner.locationInfo != null && !TextUtils.isEmpty(owner.locationInfo.city)) {
            owner.getView().setStatusText(owner.locationInfo.city);
        } else {
            // A record with an empty city is cleared to null, treated the same as having no
            // location.
            owner.locationInfo = null;
        }
        LocationService.start(owner.getActivity(), true);
    }
}
