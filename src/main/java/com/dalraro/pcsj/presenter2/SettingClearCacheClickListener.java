package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * Bound to the help view in SettingPresenter; each accepted click opens customer service.
 */
class SettingClearCacheClickListener extends ThrottledClickListener {

    SettingClearCacheClickListener(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    final SettingPresenter presenter;

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().openHelpCall();
    }
}
