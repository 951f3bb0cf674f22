/*
 * Loads the saved location as OrderEditPresenter's start point, shows it in the start field and
 * then starts LocationService.
 */
package com.dalraro.pcsj.presenter;

import android.text.TextUtils;

import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.LocationService;

class LocationRefreshTask implements Runnable {
    final OrderEditPresenter owner;

    LocationRefreshTask(OrderEditPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startPoint = SettingStore.getInstance().getLocationInfo();
        // A saved location without a city counts as no start point. loadPriceRange and submitOrder
        // then see null instead of a half-filled place.
        if (owner.startPoint == null || TextUtils.isEmpty(owner.startPoint.city)) {
            owner.startPoint = null;
        } else {
            owner.getView().setStartText(owner.startPoint.city + owner.startPoint.name);
        }
        LocationService.start(owner.getActivity(), true);
    }
}
