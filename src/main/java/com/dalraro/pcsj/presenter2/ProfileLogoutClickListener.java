/*
 * Plain, unthrottled click handler bound to a DriverInfoPresenter that asks the view's presenter
 * to openWallet.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

class ProfileLogoutClickListener implements View.OnClickListener {
    final DriverInfoPresenter presenter;
    ProfileLogoutClickListener(DriverInfoPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onClick(View view) {
        presenter.getView().getPresenter().openWallet();
    }
}
