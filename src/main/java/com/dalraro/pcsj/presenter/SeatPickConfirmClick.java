/*
 * Confirm-button handler of the seat dialog. It turns the wheel position into a seat count, stores
 * it in OrderEditPresenter, shows it in the text view and closes the dialog.
 */
package com.dalraro.pcsj.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;

class SeatPickConfirmClick extends ThrottledClickListener {
    final OrderEditPresenter owner;
    final WheelPicker picker;
    final TextView textView;
    final Dialog dialog;

    SeatPickConfirmClick(OrderEditPresenter owner, WheelPicker picker, TextView textView, Dialog dialog) {
        this.owner = owner;
        this.picker = picker;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    protected void onValidClick(View v) {
        // Position 0 means one seat, so position 2 becomes seatCount 3. submitOrder and
        // OrderSubmitCallback later use this value.
        owner.seatCount = picker.getCurrentItemPosition() + 1;
        ViewUtils.setText(textView, String.valueOf(owner.seatCount));
        dialog.dismiss();
    }


}
