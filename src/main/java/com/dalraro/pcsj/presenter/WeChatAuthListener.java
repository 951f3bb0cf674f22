/*
 * Receives the WeChat authorization result started by BindPresenter.authorizeWeChat. On completion
 * it reads openid, screen_name and iconurl from the SDK's data map and binds the account with
 * them. An error is logged and its message toasted, and a cancel toasts a notice.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.DebugLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WeChatAuthListener implements UMAuthListener {
    final BindPresenter owner;

    WeChatAuthListener(BindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // A key missing from the map yields null, which bindAccount passes on unchanged.
        String id = data.get("openid");
        String name = data.get("screen_name");
        String avatar = data.get("iconurl");
        owner.bindAccount(id, name, avatar);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable err) {
        DebugLog.logData("微信授权Msg：" + err.getLocalizedMessage());
        ToastUtils.showError(err.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtils.showInfo("授权取消");
    }
}
