/*
 * Plain, unthrottled click handler bound to a DriverInfoPresenter that asks the view's presenter
 * to openCertification.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

class ProfileCloseClickListener implements View.OnClickListener {
    final DriverInfoPresenter presenter;

    ProfileCloseClickListener(DriverInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.getView().getPresenter().openCertification();
    }
}
