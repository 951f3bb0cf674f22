/*
 * Runnable that logs the given place's city and address, then stores that place as the current
 * location in the shared SettingStore singleton.
 */
package com.dalraro.pcsj.ui;

import com.dalraro.library.util.DebugLog;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.helper.SettingStore;

class LocationStartTask implements Runnable {
    final LocationService locationService;
    final PlaceInfo locationInfo;

    LocationStartTask(LocationService service, PlaceInfo info) {
        this.locationService = service;
        this.locationInfo = info;
    }

    @Override
    public void run() {
        // City and address are joined with no separator, so a null field appears as the text
        // "null".
        DebugLog.logData("启动定位LocationService:" + locationInfo.city + locationInfo.address);

        // The store holds the same place instance this task was built with, so later changes to
        // that object are visible through the store.
        SettingStore.getInstance().setLocationInfo(locationInfo);
    }
}
