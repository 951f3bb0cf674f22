/*
 * Runs the SMS login screen: on create it resets SettingStore flags and marks the first open as
 * done. sendVerifyCode and login both check the phone number first; sendVerifyCode starts a
 * countdown on the view and requests a code, while login shows a dialog that LoginCallback
 * dismisses.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.PhoneUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.api.Routes;
import com.dalraro.pcsj.api2.SmsApi;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.widget.CountDownView;

public class LoginPresenter extends BasePresenter<SmsApi, com.dalraro.pcsj.presenter2.LoginPresenter> {

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        SettingStore.getInstance().resetFlags();
        SettingStore.getInstance().markFirstOpenDone();
    }

    public void openAgreement() {
        newRouteRequest("app/h5").putString("url", Routes.SOFTWARE_AGREEMENT_URL).navigate();
    }

    public void showExitHint() {
        // Toasts only while the view is ready, so no hint appears for a torn-down screen.
        if (isViewReady()) {
            ToastUtils.showInfo(R.string.toast_exit_info);
        }
    }

    /**
     * @param view              倒计时控件
     * @param mobilePhoneNumber 电话号码
     */
    public void sendVerifyCode(CountDownView view, String mobilePhoneNumber) {
        if (checkPhone(mobilePhoneNumber)) {
            // The countdown starts before the code request is sent and is not stopped by
            // VerifyCodeCallback on either outcome.
            view.setOnTick(new CountDownTickTask(this, view))
                    .setOnFinish(new CountDownRetryTask(this, view))
                    .start(30, 1);
            getModel().sendSmsCode("86", mobilePhoneNumber, new VerifyCodeCallback(this));
        }
    }

    /**
     * @param mobilePhoneNumber 电话号码
     */
    private boolean checkPhone(String mobilePhoneNumber) {
        // An invalid number shows a toast and returns false, so both callers stop before any
        // network call.
        if (PhoneUtils.isPhoneNumber(mobilePhoneNumber)) {
            return true;
        } else {
            ToastUtils.showInfo(R.string.toast_phone);
            return false;
        }
    }

    public void login(String mobilePhoneNumber, String verifyCode) {
        if (checkPhone(mobilePhoneNumber)) {
            showDialog();
            // The phone is passed on so LoginCallback stores it only after a successful login.
            getModel().login(mobilePhoneNumber, verifyCode, new LoginCallback(this, mobilePhoneNumber));
        }
    }
}
