/*
 * Negative-button handler for the logout dialog tied to a UserInfoPresenter; it only dismisses the
 * dialog and leaves the stored authorisation untouched.
 */
package com.dalraro.pcsj.presenter2;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final UserInfoPresenter presenter;

    LogoutCancelListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
