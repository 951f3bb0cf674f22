/*
 * View click handler that only dismisses the AlertDialog it was built with; the held
 * RoutePresenter2 plays no part in the click.
 */
package com.dalraro.pcsj.presenter2;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final RoutePresenter2 presenter;
    final AlertDialog dialog;

    DialogDismissClickListener(RoutePresenter2 presenter, AlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
