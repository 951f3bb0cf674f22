/*
 * One instance watches both login inputs. After each edit it passes whether the edited field is
 * non-empty to updateSubmitButton, which re-checks all inputs.
 */
package com.dalraro.pcsj.presenter2;

import android.text.Editable;

import com.dalraro.library.widget.TextWatcherAdapter;

class InputTextWatcher extends TextWatcherAdapter {
    final LoginPresenter presenter;

    InputTextWatcher(LoginPresenter loginPresenter) {
        presenter = loginPresenter;
    }

    @Override
    protected void onAfterTextChanged(Editable s) {
        presenter.updateSubmitButton(s.length() != 0);
    }
}
