package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.UserInfoActivity;

class UserInfoClickListener extends ThrottledClickListener {
    final UserInfoPresenter presenter;

    UserInfoClickListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        ((UserInfoActivity) presenter.getView()).getPresenter().selectAvatar();
    }
}
