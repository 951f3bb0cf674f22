/*
 * Closes the dialog it was created with when ThrottledClickListener passes a click on to
 * onValidClick.
 */
package com.dalraro.pcsj.presenter;

import android.app.Dialog;
import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class DismissClickListener extends ThrottledClickListener {
    final CertificationPresenter2 owner;
    final Dialog dialog;

    DismissClickListener(CertificationPresenter2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    protected void onValidClick(View view) {
        dialog.dismiss();
    }
}
