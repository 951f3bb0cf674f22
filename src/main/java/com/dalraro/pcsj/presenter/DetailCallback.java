/*
 * Passes the loaded avatar choices to AvatarPresenter's view. A null response is dropped, and the
 * view is not updated.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.bean.AvatarResponse;

class DetailCallback extends com.dalraro.library.net.ApiCallback<AvatarResponse> {
    final AvatarPresenter owner;

    DetailCallback(AvatarPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(AvatarResponse bean) {
        if (bean != null) {
            owner.getView().onIconsLoaded(bean);
        }
    }
}
