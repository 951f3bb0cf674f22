/*
 * Supplies the networking library's app settings. The base URL is read from string resources, 200
 * is the success code and logging is always on. The loading indicator is a progress dialog that
 * cannot be cancelled. A 401 error clears the stored token and routes to the login screen. The
 * lifecycle hooks are left empty.
 */
package com.dalraro.pcsj.api;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.dalraro.library.config.AppConfig;
import com.dalraro.library.route.RouterFacade;
import com.dalraro.library.util.AppContext;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.helper.SettingStore;

/**
 * The app's side of the library configuration: the backend's base URL (the string setting
 * base_url), its success code, the loading dialog and the handling of an expired session.
 */
public class AppDelegate implements AppConfig {
    private static final int SUCCESS_CODE = 200;
    private static final int TOKEN_INVALID = 401;

    @Override
    public void attachApplication(Application application) {
    }

    @Override
    public void onContextCreate(Context context) {
    }

    @Override
    public String getBaseUrl() {
        // Looked up on every call rather than cached, so AppContext must already hold a context
        // when this is first asked.
        return AppContext.getContext().getString(R.string.base_url);
    }

    /**
     * An expired or unknown session clears the stored token and opens the login screen; the
     * caller's own failure handling still runs.
     */
    @Override
    public boolean handleApiError(int errCode, String errMsg) {
        if (errCode == TOKEN_INVALID) {
            // The token is cleared before navigating, so anything that reads SettingStore after
            // the redirect no longer gets the rejected token.
            SettingStore.getInstance().setToken("");
            RouterFacade.newRequest(AppContext.getContext()).setUri("app/login").navigate();
        }
        return false;
    }

    @Override
    public Dialog createLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        // Back presses cannot dismiss it, so whoever shows the dialog must also dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onContextDestroy(Context context) {
    }

    @Override
    public int getSuccessCode() {
        return SUCCESS_CODE;
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public boolean isLogEnabled() {
        // Returns true in every build; nothing here switches it off.
        return true;
    }
}
