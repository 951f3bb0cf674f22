/*
 * Bottom-sheet dialog with two linked wheels for picking a future time in 15-minute steps.
 * onCreateView inflates the layout and wires the cancel and confirm handlers. onViewCreated then
 * calls populateWheels, which builds dateMap from day labels and slot Dates and fills both wheels.
 * The package-private wheels, dateMap and listener are shared with two helpers.
 * WheelChangeListener refills the time wheel when the day changes. ConfirmClickListener turns the
 * two positions into a Date for OnTimeSelectedListener.
 */
package com.dalraro.pcsj.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * <p>Description: 日期与时间选择弹窗</P>
 *
 */
public class TimePickerDialogFragment extends BottomSheetDialogFragment {

    private TextView tvCancel;
    private TextView tvConfirm;
    WheelPicker wheelDay;
    WheelPicker wheelTime;
    OnTimeSelectedListener timeSelectedListener;
    /**
     * A LinkedHashMap keeps insertion order, so its keys reach the day wheel in calendar order.
     * Each list holds that day's slots, earliest first.
     */
    LinkedHashMap<String, ArrayList<Date>> dateMap;
    /**
     * Holds every label from buildDayLabels. dateMap leaves out label 0 when no slot remains
     * today.
     */
    private ArrayList<String> dayLabels;

    /**
     * 构建底部日期，用于从今天开始，往后的10天，如:1月22日(星期三)，1月23日(星期四)
     */
    @SuppressLint("SimpleDateFormat")
    private ArrayList<String> buildDayLabels() {
        // Builds day labels by stepping 86400000 ms (24 h) from now. Month and day come from a
        // Calendar in the default zone, as the slots and the weekday (SimpleDateFormat, default
        // locale) do.
        ArrayList< String > days = new ArrayList< >(  );
        Date start=null;
        String dayLabelStr="";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        String year=String.valueOf( calendar.get( Calendar.YEAR ) );
        int month=calendar.get( Calendar.MONTH )+1;
        // The day number is worked out as the calendar's day plus i, not read from start, so month
        // lengths are checked by hand below.
        int date=-1;
        // 跨月时所在的下标，-1表示未跨月
        int breakIndex=-1;
        // Moved forward one day per iteration after the first, only to give each label its
        // weekday.
        long startTimestamp=System.currentTimeMillis();


        // Labels are added until the day number passes the month's end. The loop then breaks out,
        // and breakIndex records the iteration where that happened.
        outer:
        for (int i = 0; i < 10; i++) {
           if ( i>0 ) {
                start = new Date( startTimestamp + DateUtils.DAY_IN_MILLIS );
                startTimestamp=startTimestamp+DateUtils.DAY_IN_MILLIS;
            }else{
                start = new Date(startTimestamp);
            }
            SimpleDateFormat sdf = new SimpleDateFormat( "EEEE" );
            dayLabelStr="("+sdf.format( start )+")";//获取当前时间是星期几
                // Example, starting on the 30th of a 31-day month: i=0 gives 30, i=1 gives 31, and
                // i=2 gives 32, which equals 31+1, so date becomes 1, the month moves on and
                // breakIndex becomes 2.
                date=calendar.get( Calendar.DATE )+i;
                //不同月份天数不同
                if (month==1||month==3||month==5||month==7||month==8||month==10||month==12){
                    if (date==31+1){
                        date=1;
                        // December rolls over to January. The year never appears in a label.
                        if (month==12) month=1;
                        else month=month+1;
                        breakIndex=i;
                        break outer;
                    }
                }else if (month==2){
                    // Leap rule: a year divisible by 400 is leap, one divisible by 100 but not 400
                    // is not, and any other year divisible by 4 is.
                    if (Integer.parseInt( year )%4==0&&Integer.parseInt( year )%100!=0||
                            Integer.parseInt(year)%400==0){
                        if (date==29+1){
                            date=1;
                            month=month+1;
                            breakIndex=i;
                            break outer;
                        }
                    }else {
                        if (date==28+1){
                            date=1;
                            month=month+1;
                            breakIndex=i;
                            break outer;
                        }
                    }
                }else {
                    if (date==30+1){
                        date=1;
                        month=month+1;
                        breakIndex=i;
                        break outer;
                    }
                }

                dayLabelStr=month+"月"+date+"日"+dayLabelStr;
                days.add( dayLabelStr);

        }

        // After a break, the day-1 label reuses the weekday computed in the breaking iteration.
        // The next loop continues from there, moving start and date forward one day each time.
        if (breakIndex!=-1){
            dayLabelStr=month+"月1日"+dayLabelStr;
            days.add( dayLabelStr );
            // Continuing the example with breakIndex 2: after 2月1日 this loop adds eight labels,
            // 2月2日 through 2月9日.
            for (int j=0;j<10-breakIndex;j++){
                SimpleDateFormat sdf = new SimpleDateFormat( "EEEE" );
                start = new Date( startTimestamp + DateUtils.DAY_IN_MILLIS );
                startTimestamp=startTimestamp+DateUtils.DAY_IN_MILLIS;
                String weekLabelStr = "(" + sdf.format(start) + ")";
                date+=1;
                dayLabelStr = month + "月" + date + "日" + weekLabelStr;
                days.add(dayLabelStr);
            }
        }
        return days;

    }

    /**
     * 初始化日期与时间选择器
     */
    private void populateWheels() {
        // The day wheel is filled from dateMap's keys, not from dayLabels, so a skipped first day
        // never shows.
        ArrayList<String> leftLabels = new ArrayList<>();
        // 初始化时间选择器
        dateMap = buildTimeMap();
        leftLabels.addAll(dateMap.keySet());
        // 填写数据
        wheelDay.setData(leftLabels);
        // When label 0 was skipped, dateMap.get returns null and formatTimes throws while
        // iterating it.
        try {
            wheelTime.setData(formatTimes(dateMap.get(dayLabels.get(0))));
        } catch (Exception e) {
            // Whenever label 0 was skipped, label 1 is dateMap's first key, so this matches the
            // first item on the day wheel.
            wheelTime.setData(formatTimes(dateMap.get(dayLabels.get(1))));
        }

        // 监听日期变化
        wheelDay.setOnItemSelectedListener(new WheelChangeListener(this));

    }

    /**
     * 初始化时间选择器 UI ,从当前时间 +30min开始，等于15的倍数,往后的10天
     */
    private LinkedHashMap<String, ArrayList<Date>> buildTimeMap() {
        LinkedHashMap<String, ArrayList<Date>> dateMap = new LinkedHashMap<>();
        // 获取当前的时间
        Calendar calendar = Calendar.getInstance();
        // Today's day of month, read before the offset is added.
        int today = calendar.get(Calendar.DATE);
        // 不可选择当前时间30分钟内的时间
        int stepMinutes = 15;
        int currentMin = calendar.get(Calendar.MINUTE);
        // Example: at 10:07, 7 % 15 = 7, so the offset is 30 + 8 = 38 and the first slot is 10:45.
        // At 10:00 the offset is 30 + 15 = 45, so the first slot is also 10:45. The first slot
        // always lands on a multiple of 15 minutes.
        int deltaMin = 30 + (stepMinutes - (currentMin % stepMinutes));

        // Calendar.add carries over into the next hour or day as needed.
        calendar.add(Calendar.MINUTE, deltaMin);
        // 秒数清零
        calendar.set(Calendar.SECOND, 0);
        // firstSlotDay differs from today when the offset crosses midnight. For example, 23:50
        // gives 30 + 10 = 40, so 00:30.
        int firstSlotDay = calendar.get(Calendar.DATE);
        // Built from a fresh Calendar and the current clock, so label 0 is today's date whatever
        // the offset did.
        dayLabels=buildDayLabels();
        if (today != firstSlotDay) {
            // The first slot is already tomorrow, so today's label is skipped and the slots are
            // filed under labels 1 to 9. One calendar is shared across all days: each
            // buildTimesForDay call leaves it at the next day's first slot.
            for (int i = 0; i < 9; i++) {
                ArrayList<Date> dates = buildTimesForDay(calendar);
                dateMap.put(dayLabels.get(i + 1), dates);
            }
        } else {
            // The first list starts at the first slot. Each later day starts at 00:00 and runs in
            // 15-minute steps up to 23:45.
            for (int i = 0; i < 10; i++) {
                ArrayList<Date> dates = buildTimesForDay(calendar);
                dateMap.put(dayLabels.get(i), dates);
            }
        }
        return dateMap;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout and wires the buttons. The wheel data waits until
        // onViewCreated.
        View view = inflater.inflate(R.layout.dialog_select_time, container, false);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        wheelDay = (WheelPicker) view.findViewById(R.id.wpLeft);
        wheelTime = (WheelPicker) view.findViewById(R.id.wpRight);
        ViewUtils.setOnClick(tvCancel, new CancelClickListener(this));
        ViewUtils.setOnClick(tvConfirm, new ConfirmClickListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so wheelDay and wheelTime are already bound when the wheels are
        // filled.
        populateWheels();

    }

    /**
     * Keeps the order of times, so each label's position matches its Date's index in the source
     * list.
     */
    ArrayList<String> formatTimes(List<Date> times) {
        ArrayList<String> labels = new ArrayList<>();
        for (Date time : times) {
            // HH is the 24-hour field, so a quarter to ten in the morning reads 09时45分.
            labels.add(formatDate("HH时mm分", time));
        }
        return labels;
    }

    /**
     * With no listener, or with null passed here, confirming only dismisses the dialog.
     */
    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        timeSelectedListener = listener;
    }

    /**
     * 从给定时间开始，以15分钟为间隔构建当天剩余的时间点
     */
    private ArrayList<Date> buildTimesForDay(Calendar calendar) {

        // Collects slots while the day of month stays the same. Example: from 22:45 it adds 22:45,
        // 23:00, 23:15, 23:30 and 23:45, then stops with the shared calendar at 00:00 of the next
        // day, which is where the caller's next call begins.
        int date = calendar.get(Calendar.DATE);
        ArrayList<Date> dates = new ArrayList<>();
        while (calendar.get(Calendar.DATE) == date) {
            dates.add(calendar.getTime());
            int stepMinutes = 15;
            calendar.add(Calendar.MINUTE, stepMinutes);
        }
        return dates;
    }

    /**
     * 将日期转换为字符串
     */
    public String formatDate(String fmt, Date date) {

        try {
            // Uses the default locale and time zone. If the pattern is invalid, the exception is
            // caught and the method returns null.
            return new SimpleDateFormat(fmt).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Receives the Date of the chosen slot, with seconds cleared, when confirm is clicked.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(Date date);
    }

}
