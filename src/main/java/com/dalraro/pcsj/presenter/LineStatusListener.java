package com.dalraro.pcsj.presenter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalraro.library.util.DebugLog;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.helper.SettingStore;

class LineStatusListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final HomePresenter owner;

    LineStatusListener(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        DebugLog.logData("SPSetting key = " + key);
        // Reacts only when the changed key equals the value of getLocationInfoKey(); all other
        // preference changes are just logged.
        if (SettingStore.getInstance().getLocationInfoKey().equals(key)) {
            PlaceInfo locationInfo = SettingStore.getInstance().getLocationInfo();
            // Uploads only while the stored line status is 1.
            if (SettingStore.getInstance().getLineStatus() == 1) {
                DebugLog.logData("___upLoad getLineStatus: " + SettingStore.getInstance().getLineStatus());
                // Uses the trade number of the current trip when there is one; otherwise the last
                // tradeNo value is kept, starting from "".
                if (owner.currentTrip != null && !TextUtils.isEmpty(owner.currentTrip.driverTradeNo)) {
                    owner.tradeNo = owner.currentTrip.driverTradeNo;
                }
                owner.getModel().uploadPosition(owner.tradeNo, locationInfo.address,
                        locationInfo.longitude, locationInfo.latitude, new UploadLocationCallback(this));
            }
        }
    }
}
