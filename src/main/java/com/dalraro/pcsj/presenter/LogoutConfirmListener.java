/*
 * Logs the driver out when the logout dialog is confirmed: removes the push alias, wipes stored
 * session and driver state, stops speech and location, opens the login screen, then finishes the
 * main and top activities.
 */
package com.dalraro.pcsj.presenter;

import android.content.DialogInterface;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.dalraro.library.config.AppConfigManager;
import com.dalraro.library.util.ActivityStack;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.helper.SpeechHelper;
import com.dalraro.pcsj.ui.LocationService;
import com.dalraro.pcsj.ui.LoginActivity;
import com.dalraro.pcsj.ui.MainActivity;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingsPresenter owner;

    LogoutConfirmListener(SettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        JPushInterface.deleteAlias(AppConfigManager.getInstance().getApplication(), 1);

        SettingStore.getInstance().setToken(null);
        SettingStore.getInstance().setPhone(null);
        SettingStore.getInstance().setErweimaUrl(null);
        SettingStore.getInstance().setUserInfo(null);
        // Line status and enable flag become -1, so the value 1 that LineStatusListener and
        // UserInfoCallback test no longer matches.
        SettingStore.getInstance().setLineStatus(-1);
        SettingStore.getInstance().setEnableFlag(-1);
        SpeechHelper.getInstance().stop();

        // Location is stopped while owner.getActivity() is still available, before any activity is
        // finished.
        LocationService.stop(owner.getActivity());

        Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
        intent.putExtra("EXIT", "SINGLETASK");
        owner.getActivity().startActivity(intent);

        // Finishing MainActivity and the top activity after starting LoginActivity leaves the
        // login screen in front.
        ActivityStack.getInstance().finishActivity(MainActivity.class);
        ActivityStack.getInstance().finishTopActivity();
    }
}
