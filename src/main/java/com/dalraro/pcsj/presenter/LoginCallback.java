/*
 * Finishes a login: a response with a token dismisses the dialog, stores the phone and token, and
 * opens the main route with its animations.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.LoginToken;
import com.dalraro.pcsj.helper.SettingStore;

class LoginCallback extends ApiCallback<LoginToken> {
    final LoginPresenter owner;
    final String phone;

    LoginCallback(LoginPresenter owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void onSuccess(LoginToken token) {
        // Only a response carrying a token counts as logged in; otherwise nothing is stored and no
        // route opens.
        if (token != null && token.token != null) {
            owner.dismissDialog();
            SettingStore.getInstance().setPhone(phone);
            SettingStore.getInstance().setToken(token.token);
            // Finishing the login page after main starts keeps it out of the back stack.
            owner.newRouteRequest("app/main")
                    .setFinishAfterStart(true)
                    .setAnimations(R.anim.push_scale_in, R.anim.slide_out_down)
                    .navigate();
        }
    }

    @Override
    public void onFailure(int errCode, String errorMsg) {
        // A rejected or failed login hides the loading dialog that login() showed.
        owner.dismissDialog();
        super.onFailure(errCode, errorMsg);
    }
}
