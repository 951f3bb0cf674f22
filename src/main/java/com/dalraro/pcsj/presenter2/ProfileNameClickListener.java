/*
 * Throttled click handler for the user-info name area that branches on whether the stored user
 * info carries a uniqueId.
 */
package com.dalraro.pcsj.presenter2;

import android.text.TextUtils;
import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.helper.SettingStore;

class ProfileNameClickListener extends ThrottledClickListener {
    final UserInfoPresenter presenter;

    ProfileNameClickListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        String uniqueId = SettingStore.getInstance().getUserInfo().uniqueId;
        // A non-empty uniqueId shows the presenter's unbind dialog; a null or empty one starts
        // WeChat authorisation through the view's presenter instead.
        if (!TextUtils.isEmpty(uniqueId)) {
            presenter.showUnbindDialog();
        } else {
            presenter.getView().getPresenter().authorizeWeChat();
        }
    }
}
