/*
 * Handles the cancel button of the logout dialog by only dismissing it; no stored state is
 * cleared.
 */
package com.dalraro.pcsj.presenter;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final SettingsPresenter owner;

    LogoutCancelListener(SettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
