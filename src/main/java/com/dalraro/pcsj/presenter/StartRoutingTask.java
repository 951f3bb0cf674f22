/*
 * Routes SplashPresenter to the main screen when both a token and a phone number are saved, and
 * otherwise to login.
 */
package com.dalraro.pcsj.presenter;

import android.text.TextUtils;

import com.dalraro.pcsj.helper.SettingStore;

class StartRoutingTask implements Runnable {
    final SplashPresenter owner;

    StartRoutingTask(SplashPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String token = SettingStore.getInstance().getToken();
        String phone = SettingStore.getInstance().getPhone();
        // Either value empty sends the user to login, for example a saved token with no phone.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(phone)) { // 如果已经登录
            owner.routeTo("app/main", true);
        } else { // 如果未登录
            owner.routeTo("app/login", true);
        }
    }
}
