package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;

/**
 * The phone number is read at the moment of the click. The send-code view is passed along with it.
 */
class LoginFetchClick extends ThrottledClickListener {
    LoginFetchClick(LoginPresenter loginPresenter) {
        this.outer = loginPresenter;
    }

    final LoginPresenter outer;

    @Override
    protected void onValidClick(View v) {
        outer.getView().getPresenter().sendVerifyCode(outer.getView().getSendCodeView(), ViewUtils.getText(outer.getView().getPhoneInput()));
    }
}
