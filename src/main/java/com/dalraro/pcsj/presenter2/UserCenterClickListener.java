/*
 * MainPresenter binds this to the settings icon on the user-center tab; each accepted click asks
 * the view's presenter to open settings.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class UserCenterClickListener extends ThrottledClickListener {

    UserCenterClickListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    final MainPresenter presenter;

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().openSettings();
    }
}
