/*
 * Throttled click handler for the picker's confirm button. It turns the two wheel positions back
 * into a Date, hands it to the listener, and then closes the dialog.
 */
package com.dalraro.pcsj.fragment;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

import java.util.Date;

class ConfirmClickListener extends ThrottledClickListener {
    final TimePickerDialogFragment pickerDialog;

    ConfirmClickListener(TimePickerDialogFragment pickerDialog) {
        this.pickerDialog = pickerDialog;
    }

    @Override
    protected void onValidClick(View view) {
        if (pickerDialog.timeSelectedListener != null) {
            int dayIndex = pickerDialog.wheelDay.getCurrentItemPosition();
            String day = (String) pickerDialog.wheelDay.getData().get(dayIndex);
            int timeIndex = pickerDialog.wheelTime.getCurrentItemPosition();
            // The time index lines up with this list because the time wheel was filled from the
            // same list, in the same order, through formatTimes.
            Date date = pickerDialog.dateMap.get(day).get(timeIndex);
            pickerDialog.timeSelectedListener.onTimeSelected(date);
        }
        // The dialog is dismissed even when no listener is set, so confirming then just closes it.
        pickerDialog.dismiss();
    }
}
