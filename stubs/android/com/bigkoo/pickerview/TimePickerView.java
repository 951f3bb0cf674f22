package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Replacement for Android-PickerView 3.x's TimePickerView (not served by a registry): a bottom
 * dialog with one wheel per field shown (year, month, day, hour, minute, second, as setType
 * says; each wheel tagged with its Calendar field), each followed by its label. It starts at the
 * given date; confirm reports the chosen date to the OnTimeSelectListener, the day brought into
 * the chosen month. The years come from the range (1900-2100 when none or a reversed one is
 * given).
 */
public class TimePickerView implements View.OnClickListener, WheelPicker.OnItemSelectedListener {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder builder;
    private final Dialog dialog;
    private final WheelPicker[] wheels = new WheelPicker[FIELDS.length];
    private final Button submit;
    private final int startYear;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        // The range bounds only the year wheel; months and days stay full even in its first and
        // last year, where the library also narrows them to the range's ends.
        boolean ranged = builder.start != null && builder.end != null && !builder.end.before(builder.start);
        startYear = ranged ? builder.start.get(Calendar.YEAR) : 1900;
        int endYear = ranged ? builder.end.get(Calendar.YEAR) : 2100;
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = button(context, android.R.id.button2, "取消", builder.cancelColor);
        submit = button(context, android.R.id.button1, "确定", builder.submitColor);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 2);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        root.addView(row);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            wheels[i] = new WheelPicker(context);
            wheels[i].setTag(FIELDS[i]);
            wheels[i].setOnItemSelectedListener(this);
            row.addView(wheels[i]);
            TextView label = new TextView(context);
            label.setText(builder.labels[i]);
            label.setTextColor(builder.centerColor);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
            row.addView(label);
        }
        fill(0, startYear, endYear);
        fill(1, 1, 12);
        fill(3, 0, 23);
        fill(4, 0, 59);
        fill(5, 0, 59);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i == 2) {
                fillDays();
            }
            if (wheels[i] != null) {
                wheels[i].setSelectedItemPosition(date.get(FIELDS[i]) - (i == 0 ? startYear : i == 2 ? 1 : 0));
            }
        }
        cancel.setOnClickListener(this);
        submit.setOnClickListener(this);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Button button(Context context, int id, String text, int color) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
        return button;
    }

    private void fill(int field, int from, int to) {
        if (wheels[field] != null) {
            List<String> items = new ArrayList<>();
            for (int v = from; v <= to; v++) {
                items.add(v < 10 ? "0" + v : String.valueOf(v));
            }
            wheels[field].setData(items);
        }
    }

    /** The chosen date; a day past the chosen month's end becomes its last day. */
    private Calendar chosen() {
        Calendar calendar = (Calendar) (builder.date != null ? builder.date.clone() : Calendar.getInstance());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int day = 1;
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && !wheels[i].getData().isEmpty()) {
                int value = Integer.parseInt(String.valueOf(wheels[i].getData().get(wheels[i].getCurrentItemPosition())));
                if (i == 2) {
                    day = value;
                } else {
                    calendar.set(FIELDS[i], i == 1 ? value - 1 : value);
                }
            }
        }
        if (wheels[2] != null) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return calendar;
    }

    private void fillDays() {
        if (wheels[2] != null) {
            fill(2, 1, chosen().getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (picker != wheels[2]) {
            fillDays();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == submit) {
            builder.listener.onTimeSelect(chosen().getTime(), v);
        }
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private int contentSize = 18;
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.BLUE;
        private int dividerColor = Color.LTGRAY;
        private int centerColor = Color.DKGRAY;
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int centerColor) {
            this.centerColor = centerColor;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
