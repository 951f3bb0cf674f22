/*
 * Receives the departure time chosen in TimePickerDialogFragment and stores it in departureTime,
 * which submitOrder checks. The text view shows it in friendly form.
 */
package com.dalraro.pcsj.presenter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.dalraro.pcsj.fragment.TimePickerDialogFragment;

import java.util.Date;

class DatePickedListener implements TimePickerDialogFragment.OnTimeSelectedListener {
    final OrderEditPresenter owner;
    final TextView view;
    final TimePickerDialogFragment datePicker;

    DatePickedListener(OrderEditPresenter owner, TextView view, TimePickerDialogFragment datePicker) {
        this.owner = owner;
        this.view = view;
        this.datePicker = datePicker;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onTimeSelected(Date date) {
        owner.departureTime = date;
        // The date is first formatted as yyyy-MM-dd HH:mm, because formatDisplayTime parses
        // exactly that pattern back before labeling it 今天, 明天 or 后天.
        view.setText(owner.formatDisplayTime(datePicker.formatDate("yyyy-MM-dd HH:mm", date)));
    }
}
