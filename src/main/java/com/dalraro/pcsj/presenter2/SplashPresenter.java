/*
 * Binds a BasePresenter to SplashActivity without adding any behaviour.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.pcsj.ui.SplashActivity;

public class SplashPresenter extends BasePresenter<SplashActivity> {
    protected SplashPresenter(SplashActivity activity) {
        super(activity);
    }

}
