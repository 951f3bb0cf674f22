/*
 * Forwards each checked-state change of a compound button to the login presenter, which updates
 * its submit button to match.
 */
package com.dalraro.pcsj.presenter2;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    CheckChangeListener(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    final LoginPresenter presenter;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.updateSubmitButton(isChecked);
    }
}
