/*
 * Lazily creates and holds the one CustomToast used by ToastUtils, constructing it on the first
 * show call.
 */
package com.dalraro.library.toast;

public final class ToastManager {
    private static ToastManager instance;
    private CustomToast toast;

    protected static ToastManager getInstance() {
        if (instance == null) {
            instance = new ToastManager();
        }
        return instance;
    }

    private CustomToast getToast() {
        if (toast == null) {
            toast = new CustomToast();
        }
        return toast;
    }

    protected void showError(CharSequence message) {
        getToast().showError(message);
    }

    protected void showSuccess(CharSequence message) {
        getToast().showSuccess(message);
    }

    /**
     * cancel and isShowing check the field directly, so calling them before any show neither
     * creates a toast nor fails, and isShowing then returns false.
     */
    protected void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    protected boolean isShowing() {
        return toast != null && toast.isShowing();
    }

    protected void showInfo(CharSequence message) {
        getToast().showInfo(message);
    }
}
