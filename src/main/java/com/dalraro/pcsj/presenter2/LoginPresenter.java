/*
 * Keeps the login button's look and the canSubmit flag in step with the phone, code and agreement
 * inputs, and wires the page's click handlers.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.TextWatcherAdapter;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.ui.LoginActivity;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    /**
     * Written only by updateSubmitButton and read by LoginClickListener to decide whether to log
     * in.
     */
    boolean canSubmit;
    private TextWatcherAdapter inputWatcher = new InputTextWatcher(this);

    protected LoginPresenter(LoginActivity loginActivity) {
        super(loginActivity);
    }

    /**
     * The phone must be exactly 11 characters and the code exactly 4, with the agreement box
     * checked; an 11-character phone with a 3-character code fails.
     */
    private boolean inputsValid() {
        return getView().getPhoneInput().length() == 11
                && getView().getCodeInput().length() == 4
                && getView().getAgreeCheckBox().isChecked();
    }

    @Override
    protected void onReady() {
        super.onReady();
        getView().getPhoneInput().addTextChangedListener(inputWatcher);
        getView().getCodeInput().addTextChangedListener(inputWatcher);
        getView().getAgreeCheckBox().setOnCheckedChangeListener(new CheckChangeListener(this));

        ViewUtils.setOnClick(getView().getAgreementText(), new LoginClick(this));
        ViewUtils.setOnClick(getView().getSendCodeView(), new LoginFetchClick(this));
        ViewUtils.setOnClick(getView().getLoginButton(), new LoginClickListener(this));
    }

    final void updateSubmitButton(boolean hasInput) {
        // hasInput covers only the field that fired, while inputsValid checks all three; an empty
        // edited field forces false without checking the rest.
        canSubmit = hasInput && inputsValid();
        int submitBg = canSubmit ? R.drawable.bg_btn_click : R.drawable.bg_btn_default;
        getView().getLoginButton().setBackgroundResource(submitBg);
        int submitTextColor = canSubmit ? R.color.color_white : R.color.color_gray;
        getView().getLoginButton().setTextColor(ViewUtils.getColor(submitTextColor));
    }

}
