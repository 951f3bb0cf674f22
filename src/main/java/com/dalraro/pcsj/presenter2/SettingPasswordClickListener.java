package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * Bound to the about view in SettingPresenter; each accepted click opens about.
 */
class SettingPasswordClickListener extends ThrottledClickListener {

    SettingPasswordClickListener(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    final SettingPresenter presenter;

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().openAbout();
    }
}
