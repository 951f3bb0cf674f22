/*
 * Confirms the vehicle-type wheel: it writes the chosen item into the TextView and closes the
 * dialog.
 */
package com.dalraro.pcsj.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;

import java.util.ArrayList;

class TextPickerConfirmClick extends ThrottledClickListener {
    final CertificationPresenter2 presenter;
    final TextView textView;
    /**
     * This is the same list given to the wheel, so a wheel position indexes straight into it.
     */
    final ArrayList items;
    final WheelPicker picker;
    final Dialog dialog;

    TextPickerConfirmClick(CertificationPresenter2 presenter, TextView textView, ArrayList items, WheelPicker picker, Dialog dialog) {
        this.presenter = presenter;
        this.textView = textView;
        this.items = items;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    protected void onValidClick(View v) {
        // The cast works because the list holds Strings; position 3, for example, writes "B1".
        ViewUtils.setText(textView, (CharSequence) items.get(picker.getCurrentItemPosition()));
        dialog.dismiss();
    }
}
