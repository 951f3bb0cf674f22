/*
 * Positive-button handler for the logout dialog: it asks the view's own presenter to
 * deleteWeChatAuth, then dismisses the dialog.
 */
package com.dalraro.pcsj.presenter2;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final UserInfoPresenter presenter;

    LogoutConfirmListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        presenter.getView().getPresenter().deleteWeChatAuth();
        dialogInterface.dismiss();
    }
}
