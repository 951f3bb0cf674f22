/*
 * Handles a throttled tap on the login button by sending the phone number and code to the view's
 * presenter, or by showing an info toast.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.R;

class LoginClickListener extends ThrottledClickListener {
    final LoginPresenter presenter;

    LoginClickListener(LoginPresenter loginPresenter) {
        presenter = loginPresenter;
    }

    @Override
    protected void onValidClick(View v) {
        // Uses canSubmit as last set by updateSubmitButton; the inputs are not re-validated here.
        if (presenter.canSubmit) {
            String phoneNumber = ViewUtils.getText(presenter.getView().getPhoneInput());
            String verificationCode = ViewUtils.getText(presenter.getView().getCodeInput());
            presenter.getView().getPresenter().login(phoneNumber, verificationCode);
        } else {
            ToastUtils.showInfo(R.string.toast_login_info);
        }
    }
}
