/*
 * Date listener for VehicleRegistrationPresenter that writes each selected date string into its
 * TextView as given.
 */
package com.dalraro.pcsj.presenter;

import android.widget.TextView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.helper.DatePickerHelper;

class TextViewSetter implements DatePickerHelper.DateSelectedListener {
    final VehicleRegistrationPresenter presenter;
    final TextView textView;

    TextViewSetter(VehicleRegistrationPresenter presenter, TextView textView) {
        this.presenter = presenter;
        this.textView = textView;
    }

    @Override
    public void onDateSelected(String date) {
        ViewUtils.setText(textView, date);
    }
}
