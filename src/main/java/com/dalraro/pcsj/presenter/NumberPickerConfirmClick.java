/*
 * Confirms the seat picker: it stores the chosen count on the RoutePresenter, shows it in the
 * TextView and closes the dialog.
 */
package com.dalraro.pcsj.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;

class NumberPickerConfirmClick extends ThrottledClickListener {
    final RoutePresenter presenter;
    final WheelPicker picker;
    final TextView textView;
    final Dialog dialog;

    NumberPickerConfirmClick(RoutePresenter presenter, WheelPicker picker, TextView textView, Dialog dialog) {
        this.presenter = presenter;
        this.picker = picker;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    protected void onValidClick(View v) {
        // Rows are zero-based and counts start at one, so row 0 gives 1 seat and row 3 gives 4.
        presenter.passengerNum = picker.getCurrentItemPosition() + 1;
        ViewUtils.setText(textView, String.valueOf(presenter.passengerNum));
        dialog.dismiss();
    }
}
