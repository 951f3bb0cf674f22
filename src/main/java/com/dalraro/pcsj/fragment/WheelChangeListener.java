package com.dalraro.pcsj.fragment;

import com.aigestudio.wheelpicker.WheelPicker;

class WheelChangeListener implements WheelPicker.OnItemSelectedListener {
    final TimePickerDialogFragment pickerDialog;

    WheelChangeListener(TimePickerDialogFragment pickerDialog) {
        this.pickerDialog = pickerDialog;
    }

    /**
     * data is the selected day label. It keys dateMap to refill the time wheel with that day's slots.
     */
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (pickerDialog.wheelTime != null) {
            pickerDialog.wheelTime.setData(pickerDialog
                    .formatTimes(pickerDialog.dateMap.get(data)));

        }
    }
}
