/*
 * Handles the confirm button of the update dialog: opens updateUrl through MainPresenter.openLink,
 * which offers a browser chooser, then closes the dialog.
 */
package com.dalraro.pcsj.presenter;

import android.content.DialogInterface;

import com.dalraro.pcsj.bean.UpdateInfo;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final MainPresenter owner;
    final UpdateInfo info;

    UpdateConfirmListener(MainPresenter owner, UpdateInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.openLink(info.updateUrl);
        dialog.dismiss();
    }
}
