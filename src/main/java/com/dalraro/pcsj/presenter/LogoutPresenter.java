/*
 * Ends the guide screens: it records that the first open is done, so isFirstOpen reads false
 * afterwards, then routes to the login page.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.api2.SettingsApi;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.presenter2.GuidePresenter;

public class LogoutPresenter extends BasePresenter<SettingsApi, GuidePresenter> {
    public void finishGuide() {
        SettingStore.getInstance().markFirstOpenDone();
        routeTo("app/login", true);
    }
}
