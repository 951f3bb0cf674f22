/*
 * Runnable posted by CustomToast that copies its current message and type icon into the views,
 * then shows the toast.
 */
package com.dalraro.library.toast;

class ToastUpdater implements Runnable {
    final CustomToast toast;

    ToastUpdater(CustomToast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        this.toast.messageView.setText(this.toast.message);
        this.toast.iconView.setImageResource(this.toast.getIconRes(this.toast.type));
        this.toast.toast.show();
    }
}
