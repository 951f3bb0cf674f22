package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for WheelPicker (not served by a registry): a wheel over the platform NumberPicker
 * that holds its items, shows their text, keeps the selected position (no wrap-around) and
 * reports the user's choice through its listener.
 */
public class WheelPicker extends NumberPicker implements NumberPicker.OnValueChangeListener {
    private List data = new ArrayList();
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(this);
        setData(data);
    }

    public void setData(List data) {
        this.data = data;
        String[] names = new String[Math.max(1, data.size())];
        names[0] = "";
        for (int i = 0; i < data.size(); i++) {
            names[i] = String.valueOf(data.get(i));
        }
        int position = Math.min(getValue(), names.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        setValue(position);
        setWrapSelectorWheel(false);
    }

    public List getData() {
        return data;
    }

    /** Out-of-range positions are brought to the nearest item. */
    public void setSelectedItemPosition(int position) {
        setValue(Math.max(0, Math.min(position, getMaxValue())));
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (listener != null && newVal < data.size()) {
            listener.onItemSelected(this, data.get(newVal), newVal);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
