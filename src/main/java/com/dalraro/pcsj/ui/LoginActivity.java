/*
 * Login screen that finds its form views in initViews and exposes them through getters to
 * LoginPresenter. It handles two behaviours itself: pressing back twice within two seconds exits
 * the app, and a launch or new intent carrying EXIT=SINGLETASK shows a logged-out toast.
 */
package com.dalraro.pcsj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.ActivityStack;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.LoginPresenter;
import com.dalraro.pcsj.widget.CountDownView;

@LayoutBind("app/login")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> {
    public EditText getCodeInput() {
        return codeInput;
    }

    private EditText codeInput;

    public TextView getAgreementText() {
    return agreementText;

    }

    private TextView agreementText;

    public CountDownView getSendCodeView() {
        return sendCodeView;
    }

    private CountDownView sendCodeView;

    private CheckBox agreeCheckBox;
    private Button loginButton;
    private EditText phoneInput;


    /**
     * Time of the last back press that showed the exit hint. It starts at zero, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime;

    // a second back press within two seconds exits the app
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Example: a press at time t shows the hint and stores t. A press at t+1500 gives 1500,
        // which is not over 2000, so the app exits. A press at t+2500 instead shows the hint again
        // and starts a new window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            getPresenter().showExitHint();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ActivityStack.getInstance().exitApp();
        }
        // The back key is always consumed, so the default finish never runs on this screen.
        return true;
    }

    // Logout starts this screen anew (the login page was finished on signing in), so the launch
    // intent is read as well.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String from = intent.getStringExtra("EXIT");
        // Only the exact value SINGLETASK shows the toast; equals called on the literal is false
        // for null.
        if (from != null && !TextUtils.isEmpty(from) && "SINGLETASK".equals(from)) {
            ToastUtils.showInfo("\u60a8\u5df2\u6210\u529f\u9000\u51fa\u767b\u5f55");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    public void initViews() {
        // The getters return null until these lookups have run.
        this.phoneInput = (EditText) findViewById(R.id.et_phone);
        this.codeInput = (EditText) findViewById(R.id.et_verify_code);
        this.sendCodeView = (CountDownView) findViewById(R.id.tv_send_code);
        this.agreeCheckBox = (CheckBox) findViewById(R.id.ck_agree);
        this.agreementText = (TextView) findViewById(R.id.tv_read_agreement);
        this.loginButton = (Button) findViewById(R.id.btn_login);
    }

    public Button getLoginButton() {
        return this.loginButton;
    }

    public CheckBox getAgreeCheckBox() {
        return this.agreeCheckBox;
    }

    public EditText getPhoneInput() {
        return this.phoneInput;
    }
}
