/*
 * Builds a year-month-day wheel picker with orange accents and turns each confirmed date into a
 * yyyy-MM-dd string for the DateSelectedListener. setListener must be called before the user
 * confirms a date, because the select callback calls the listener without a null check.
 * currentTime is a separate static helper that formats the current clock time as hours and
 * minutes.
 */
package com.dalraro.pcsj.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerHelper {
    private Context context;
    public DateSelectedListener listener;

    public DatePickerHelper(Context context) {
        this.context = context;
    }

    public TimePickerView buildPicker() {
        Calendar now = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Day 0 rolls back under Calendar's default lenient handling, so the range opens on 31
        // December 1948; the time of day stays that of now.
        startDate.set(1949, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 0, 0);
        // The six flags show the year, month and day wheels and hide the hour, minute and second
        // wheels.
        return new TimePickerView.Builder(this.context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date selectedDate, View view) {
                listener.onDateSelected(formatDate(selectedDate));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "").setContentSize(20).setSubmitColor(Color.rgb(255, 126, 0)).setCancelColor(Color.rgb(255, 126, 0)).setDate(now).setRangDate(startDate, endDate).setDividerColor(Color.parseColor("#FF7E00")).setTextColorCenter(Color.parseColor("#FF7E00")).setLabel("年", "月", "日", "", "", "").build();
    }

    public void setListener(DateSelectedListener listener) {
        this.listener = listener;
    }

    private String formatDate(Date selectedDate) {
        // Month and day are zero-padded, so month 3, day 5 comes out as -03-05; the pattern uses
        // the device's default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(selectedDate);
    }

    public static String currentTime() {
        // Uses the 24-hour clock, so half past two in the afternoon reads 14:30.
        return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
    }

    public interface DateSelectedListener {
        void onDateSelected(String date);
    }
}
