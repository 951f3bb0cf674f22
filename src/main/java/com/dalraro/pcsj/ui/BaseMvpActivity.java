/*
 * Base class for the app's MVP screens. After the library's status bar setup, it switches the
 * status bar to dark mode unless a subclass overrides shouldShowStatusBar to return false.
 */
package com.dalraro.pcsj.ui;

import com.dalraro.library.base.BaseActivity;
import com.dalraro.library.base.MvpPresenter;
import com.dalraro.library.util.StatusBarUtils;

public abstract class BaseMvpActivity<P extends MvpPresenter> extends BaseActivity<P> {
    protected boolean shouldShowStatusBar() {
        return true;
    }

    @Override
    protected void applyStatusBar() {
        super.applyStatusBar();
        if (shouldShowStatusBar()) {
            StatusBarUtils.setStatusBarDark(this, true);
        }
    }
}
