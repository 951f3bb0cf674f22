/*
 * Click listener for a RoutePresenter dialog that dismisses the dialog it was given when a click
 * reaches onValidClick.
 */
package com.dalraro.pcsj.presenter;

import android.app.Dialog;
import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class DialogDismissClick extends ThrottledClickListener {
    final RoutePresenter presenter;
    final Dialog dialog;

    DialogDismissClick(RoutePresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    protected void onValidClick(View v) {
        dialog.dismiss();
    }
}
