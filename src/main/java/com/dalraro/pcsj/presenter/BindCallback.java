/*
 * Handles a successful WeChat bind request: hides BindPresenter's loading dialog, shows a success
 * toast, then reloads user info so the page reflects the binding.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;

class BindCallback extends ApiCallback {
    final BindPresenter owner;

    BindCallback(BindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        owner.dismissDialog();
        ToastUtils.showSuccess("绑定成功");
        owner.loadUserInfo();
    }
}
