package com.dalraro.pcsj.presenter2;

import android.content.DialogInterface;

import com.dalraro.pcsj.ui.UserInfoActivity;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final UserInfoPresenter presenter;

    LogoutConfirmListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((UserInfoActivity) presenter.getView()).getPresenter().deleteWeChatAuth();
        dialogInterface.dismiss();
    }
}
