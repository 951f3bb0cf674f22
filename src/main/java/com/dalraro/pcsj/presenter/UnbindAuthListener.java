/*
 * Handles removal of the WeChat authorization started by BindPresenter.deleteWeChatAuth: on
 * completion it asks the server to unbind, while an error or cancel only shows a toast and leaves
 * the binding as it is.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.toast.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class UnbindAuthListener implements UMAuthListener {
    final BindPresenter owner;

    UnbindAuthListener(BindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        owner.unbindAccount();
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable err) {
        ToastUtils.showError("解绑失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtils.showInfo("取消解绑");
    }
}
