/*
 * Static facade over the ToastManager singleton; each call is forwarded unchanged to the shared
 * CustomToast.
 */
package com.dalraro.library.toast;

import android.support.annotation.StringRes;

import com.dalraro.library.util.ViewUtils;

public final class ToastUtils {
    public static void showError(CharSequence message) {
        ToastManager.getInstance().showError(message);
    }

    public static void showInfo(CharSequence message) {
        ToastManager.getInstance().showInfo(message);
    }

    public static void showSuccess(CharSequence message) {
        ToastManager.getInstance().showSuccess(message);
    }

    /**
     * Resource-id overloads resolve the text with ViewUtils.getString and then take the same path
     * as the CharSequence overloads, including the skip of an identical message already showing.
     */
    public static void showError(@StringRes int resId) {
        showError(ViewUtils.getString(resId));
    }

    public static void showInfo(@StringRes int resId) {
        showInfo(ViewUtils.getString(resId));
    }

    public static void showSuccess(@StringRes int resId) {
        showSuccess(ViewUtils.getString(resId));
    }

    public static void cancel() {
        ToastManager.getInstance().cancel();
    }

    public static boolean isShowing() {
        return ToastManager.getInstance().isShowing();
    }

}
