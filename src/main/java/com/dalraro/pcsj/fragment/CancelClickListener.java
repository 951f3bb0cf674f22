/*
 * Throttled click handler for the time picker's cancel button: it dismisses the dialog without
 * calling the time-selected listener.
 */
package com.dalraro.pcsj.fragment;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class CancelClickListener extends ThrottledClickListener {
    final TimePickerDialogFragment pickerDialog;
    CancelClickListener(TimePickerDialogFragment pickerDialog) {
        this.pickerDialog = pickerDialog;
    }
    @Override
    protected void onValidClick(View view) {
        pickerDialog.dismiss();
    }
}
