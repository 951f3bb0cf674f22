/*
 * Applies the driver status loaded by MainPresenter: caches user info, line status and enable flag
 * in SettingStore and updates the view. When real-name and driver auth both equal 1 and
 * commonRoute starts with http, that URL is stored too, and the right button is updated if
 * driverIsEnable is 1.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.util.DebugLog;
import com.dalraro.pcsj.bean.UserInfo;
import com.dalraro.pcsj.bean.UserResponse;
import com.dalraro.pcsj.helper.SettingStore;

class UserInfoCallback extends ApiCallback<UserResponse> {
    final MainPresenter owner;

    UserInfoCallback(MainPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserResponse user) {
        if (user != null && user.userInfo != null) {
            SettingStore.getInstance().setUserInfo(user.userInfo);
            // The line status stored here is what LineStatusListener checks for 1 before uploading
            // positions.
            SettingStore.getInstance().setLineStatus(user.userInfo.lineStatus);
            SettingStore.getInstance().setEnableFlag(user.userInfo.driverIsEnable);
            DebugLog.logData("___M-存储User-上线状态:" + user.userInfo.lineStatus + "_禁用:" + user.userInfo.driverIsEnable);
            owner.getView().updateUserInfo(user.userInfo);
            UserInfo userInfo = user.userInfo;
            if (userInfo.realNameAuth == 1 && userInfo.driverAuth == 1) {
                if (userInfo.commonRoute != null && userInfo.commonRoute.startsWith("http")) {
                    SettingStore.getInstance().setErweimaUrl(userInfo.commonRoute);
                    if (user.userInfo.driverIsEnable == 1) {
                        owner.getView().updateRightButton();
                    }
                }
            }

        }

    }
}
