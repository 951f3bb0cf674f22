/*
 * Throttled handler that reads the phone input's text at click time and asks the view's presenter
 * to send a verification code, passing the send-code view along with it.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;

class LoginFetchClick extends ThrottledClickListener {
    LoginFetchClick(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    final LoginPresenter presenter;

    @Override
    protected void onValidClick(View v) {
        presenter.getView().getPresenter().sendVerifyCode(presenter.getView().getSendCodeView(), ViewUtils.getText(presenter.getView().getPhoneInput()));
    }
}
