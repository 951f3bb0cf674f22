package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.pcsj.fragment.UserCenterFragment;

class ProfileCloseClickListener implements View.OnClickListener {
    final DriverInfoPresenter presenter;

    ProfileCloseClickListener(DriverInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        ((UserCenterFragment) presenter.getView()).getPresenter().openCertification();
    }
}
