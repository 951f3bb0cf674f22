/*
 * Picks the first screen on launch: the guide on first open. Otherwise StartRoutingTask, run
 * through ThreadUtils.execute, routes to the main or login screen.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.ThreadUtils;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.api2.CarApi;

public class SplashPresenter extends BasePresenter<CarApi, com.dalraro.pcsj.presenter2.SplashPresenter> {

    @Override
    protected void onViewCreate() {
        super.onViewCreate();

        if (SettingStore.getInstance().isFirstOpen()) {
            routeTo("app/guide", true);
        } else {
            routeByLoginState();
        }
    }

    private void routeByLoginState() {
        ThreadUtils.execute(new StartRoutingTask(this));
    }

}
