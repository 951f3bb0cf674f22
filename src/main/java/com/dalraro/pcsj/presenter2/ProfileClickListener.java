/*
 * Plain, unthrottled click handler bound to a DriverInfoPresenter that asks the view's presenter
 * to openInfo.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final DriverInfoPresenter presenter;

    ProfileClickListener(DriverInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.getView().getPresenter().openInfo();
    }
}
