/*
 * Writes the date string chosen through DatePickerHelper into the TextView it was created with,
 * using ViewUtils.setText.
 */
package com.dalraro.pcsj.presenter;

import android.widget.TextView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.helper.DatePickerHelper;

class SetTextListener implements DatePickerHelper.DateSelectedListener {
    final CertificationPresenter2 owner;
    final TextView view;

    SetTextListener(CertificationPresenter2 owner, TextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onDateSelected(String date) {
        ViewUtils.setText(view, date);
    }
}
