package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * Bound to the exit button in SettingPresenter; each accepted click asks to log out.
 */
class SettingNotifyClickListener extends ThrottledClickListener {

    SettingNotifyClickListener(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    final SettingPresenter presenter;

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().confirmLogout();
    }
}
