/*
 * Dismisses the dialog it is attached to whenever one of its buttons is pressed, whatever button
 * index arrives.
 */
package com.dalraro.pcsj.presenter2;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(ContactFailDialogClick contactFailDialogClick) {
        this.dialogClick = contactFailDialogClick;
    }

    final ContactFailDialogClick dialogClick;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
