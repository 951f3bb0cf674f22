package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * Bound to the face view in SettingPresenter; each accepted click opens the face setting.
 */
class SettingExitClickListener extends ThrottledClickListener {

    SettingExitClickListener(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    final SettingPresenter presenter;

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().openFaceSetting();
    }
}
