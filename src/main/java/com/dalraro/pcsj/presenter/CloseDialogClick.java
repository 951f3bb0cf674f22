/*
 * Cancel-button handler of OrderEditPresenter's seat dialog. It closes the dialog and leaves
 * seatCount unchanged, receiving clicks through ThrottledClickListener's onValidClick.
 */
package com.dalraro.pcsj.presenter;

import android.app.Dialog;
import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class CloseDialogClick extends ThrottledClickListener {
    final OrderEditPresenter owner;
    final Dialog dialog;

    CloseDialogClick(OrderEditPresenter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    protected void onValidClick(View v) {
        dialog.dismiss();
    }
}
