/*
 * Backs the settings screen: four methods route to the about, face setting, feedback and help-call
 * pages, and confirmLogout shows a confirm dialog whose buttons LogoutConfirmListener and
 * LogoutCancelListener handle.
 */
package com.dalraro.pcsj.presenter;

import android.support.v7.app.AlertDialog;

import com.dalraro.pcsj.api2.RegisterApi;
import com.dalraro.pcsj.presenter2.SettingPresenter;

public class SettingsPresenter extends BasePresenter<RegisterApi, SettingPresenter> {

    public void confirmLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定退出？");
        // Only the positive button logs out; the negative one just closes the dialog.
        builder.setPositiveButton("确定", new LogoutConfirmListener(this));
        builder.setNegativeButton("取消", new LogoutCancelListener(this));
        builder.create().show();
    }

    public void openAbout() {
        routeTo("app/about");
    }

    /**
     * 打开面相设置
     */
    public void openFaceSetting() {
        routeTo("app/face_setting");
    }


    public void openFeedback() {
        routeTo("app/good_idea");
    }

    /**
     * 急助电话
     */
    public void openHelpCall() {
        routeTo("app/help_call");
    }
}
