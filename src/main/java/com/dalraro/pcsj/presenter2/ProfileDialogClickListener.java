/*
 * Plain, unthrottled click handler bound to a DriverInfoPresenter that asks the view's presenter
 * to openCommonRoute.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

class ProfileDialogClickListener implements View.OnClickListener {
    final DriverInfoPresenter presenter;
    ProfileDialogClickListener(DriverInfoPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onClick(View view) {
        presenter.getView().getPresenter().openCommonRoute();
    }
}
