package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * Bound to the good-idea view in SettingPresenter; each accepted click opens feedback.
 */
class SettingAboutClickListener extends ThrottledClickListener {

    SettingAboutClickListener(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    final SettingPresenter presenter;

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().openFeedback();
    }
}
