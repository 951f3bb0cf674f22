/*
 * After the server unbinds WeChat, closes the dialog unbindAccount showed, toasts success and
 * reloads user info to refresh the page.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;

class UnbindCallback extends ApiCallback {
    final BindPresenter owner;

    UnbindCallback(BindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        owner.dismissDialog();
        ToastUtils.showSuccess("解绑成功");
        owner.loadUserInfo();
    }
}
