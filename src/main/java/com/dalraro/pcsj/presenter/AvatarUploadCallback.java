/*
 * After an avatar upload succeeds, shows a success toast and finishes whichever activity is on top
 * of the ActivityStack.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.ActivityStack;

class AvatarUploadCallback extends com.dalraro.library.net.ApiCallback {
    final AvatarPresenter owner;

    AvatarUploadCallback(AvatarPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object response) {
        ToastUtils.showSuccess("修改头像成功");
        ActivityStack.getInstance().finishTopActivity();
    }
}
