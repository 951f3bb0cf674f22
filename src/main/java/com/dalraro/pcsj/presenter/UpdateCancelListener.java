/*
 * Handles the cancel button of the update dialog: the dialog always closes, and when updateFlag is
 * 1 the push alias is removed and the app exits.
 */
package com.dalraro.pcsj.presenter;

import android.content.DialogInterface;

import cn.jpush.android.api.JPushInterface;

import com.dalraro.library.config.AppConfigManager;
import com.dalraro.library.util.ActivityStack;
import com.dalraro.pcsj.bean.UpdateInfo;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final MainPresenter owner;
    final UpdateInfo info;

    UpdateCancelListener(MainPresenter owner, UpdateInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (info.updateFlag == 1) { // 强制更新
            // The alias is dropped before exiting, with the same id 1 used at logout.
            JPushInterface.deleteAlias(AppConfigManager.getInstance().getApplication(), 1);
            ActivityStack.getInstance().exitApp();
        }
    }
}
