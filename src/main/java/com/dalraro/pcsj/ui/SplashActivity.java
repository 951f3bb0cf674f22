/*
 * Splash screen with a SplashPresenter. It has no views of its own to bind and ignores the back
 * key, so the user cannot leave it by pressing back.
 */
package com.dalraro.pcsj.ui;

import android.view.KeyEvent;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.SplashPresenter;

/**
 * 加载图
 */
@LayoutBind("app/splash")
public class SplashActivity extends BaseMvpActivity<SplashPresenter> {


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            // Returning true marks the back key as consumed, so the default handling that would
            // finish the activity never runs.
            return true;
        }
        // Every other key keeps the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Intentionally empty: the splash layout has no views that need caching.
     */
    @Override
    public void initViews() {

    }
}
