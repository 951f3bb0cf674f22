/*
 * Validates the real-name form and submits it: an empty name or ID number only shows a prompt
 * toast, otherwise a dialog is shown and CertificationCallback receives the result.
 */
package com.dalraro.pcsj.presenter;

import android.text.TextUtils;

import com.dalraro.library.toast.ToastUtils;
import com.dalraro.pcsj.api2.EncryptedApi;
import com.dalraro.pcsj.presenter2.IdentityPresenter;

public class CertificationPresenter extends BasePresenter<EncryptedApi, IdentityPresenter> {

    public void submit(String name, String idNumber) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showInfo("请输入您的姓名");
        } else if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showInfo("请输入您的身份证号");
        } else {
            getView().showDialog();
            getModel().submitRealName(name, idNumber, new CertificationCallback(this, name, idNumber));
        }
    }
}
