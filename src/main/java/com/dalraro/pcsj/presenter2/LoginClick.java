/*
 * Throttled handler that asks the login view's own presenter to open the agreement, rather than
 * the login presenter it holds.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class LoginClick extends ThrottledClickListener {
    LoginClick(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    final LoginPresenter presenter;

    @Override
    protected void onValidClick(View v) {
        presenter.getView().getPresenter().openAgreement();
    }
}
