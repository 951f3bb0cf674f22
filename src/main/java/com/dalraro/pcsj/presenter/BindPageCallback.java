/*
 * Receives the user record reloaded by BindPresenter.loadUserInfo, closes the loading dialog, and
 * caches and shows the user info when the response carries it.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.pcsj.bean.UserResponse;
import com.dalraro.pcsj.helper.SettingStore;

class BindPageCallback extends ApiCallback<UserResponse> {
    final BindPresenter owner;

    BindPageCallback(BindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserResponse data) {
        owner.dismissDialog();
        // A null response or missing userInfo leaves the cache and view untouched, but the dialog
        // is still dismissed above.
        if (data != null && data.userInfo != null) {
            SettingStore.getInstance().setUserInfo(data.userInfo);
            owner.getView().showUserInfo(data.userInfo);
        }
    }
}
