package com.dalraro.pcsj.presenter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalraro.library.util.DebugLog;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.helper.SettingStore;

/**
 * Reacts only to the location-info preference key; every other key is just logged.
 */
class SettingChangeListener2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    final HomePresenter2 presenter;

    SettingChangeListener2(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        DebugLog.logData("SPSetting key = " + key);

        if (SettingStore.getInstance().getLocationInfoKey().equals(key)) {
            PlaceInfo info = SettingStore.getInstance().getLocationInfo();
            presenter.locationInfo = info;
            // A missing place or an empty address clears locationInfo, so it is either null or has a
            // non-empty address. The status text changes only in the second case.
            if (presenter.locationInfo == null || TextUtils.isEmpty(presenter.locationInfo.address)) {
                presenter.locationInfo = null;
            } else {
                presenter.getView().setStatusText(presenter.locationInfo.address);
            }
        }
    }
}
