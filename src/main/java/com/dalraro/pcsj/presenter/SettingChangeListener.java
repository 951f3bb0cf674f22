/*
 * Reacts to saved-preference changes for OrderEditPresenter, acting only when the changed key is
 * the stored location. It then replaces the start point and its text. While a trip is active it
 * uploads the new position, and UploadStatusCallback may end tracking.
 */
package com.dalraro.pcsj.presenter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalraro.library.util.DebugLog;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.helper.SettingStore;

class SettingChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final OrderEditPresenter owner;

    SettingChangeListener(OrderEditPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        DebugLog.logData("SPSetting key = " + key);
        // The stored key is the receiver of equals, so a null key just fails the match.
        if (SettingStore.getInstance().getLocationInfoKey().equals(key)) {
            PlaceInfo placeInfo = SettingStore.getInstance().getLocationInfo();
            owner.startPoint = placeInfo;
            // Same rule as LocationRefreshTask: a place without a city counts as no start point.
            if (owner.startPoint == null || TextUtils.isEmpty(owner.startPoint.city)) {
                owner.startPoint = null;
            } else {
                owner.getView().setStartText(owner.startPoint.city + owner.startPoint.name);
            }

            // The upload sends the fresh placeInfo rather than startPoint, so a position is still
            // sent when a missing city has cleared startPoint.
            if (owner.currentTrip != null && !TextUtils.isEmpty(owner.currentTrip.driverTradeNo)) {
                owner.getModel().uploadTripPosition(
                        owner.currentTrip.driverTradeNo,
                        placeInfo.name,
                        placeInfo.longitude,
                        placeInfo.latitude,
                        new UploadStatusCallback(this));
            }
        }
    }
}
