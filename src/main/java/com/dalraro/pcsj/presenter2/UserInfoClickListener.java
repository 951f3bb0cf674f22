/*
 * Throttled click handler tied to a UserInfoPresenter; an accepted click asks the view's presenter
 * to selectAvatar.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class UserInfoClickListener extends ThrottledClickListener {
    final UserInfoPresenter presenter;

    UserInfoClickListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().selectAvatar();
    }
}
