/*
 * Drives the trip-publishing form, holding the start and end places, seat count, departure time
 * and the driver's current trip. The address picker, recent routes, seat wheel and time picker
 * fill these fields. Each change of start or end asks for the price range again once both ends are
 * set. On resume it registers a preference listener that keeps the start point in step with the
 * saved location, and it fetches the current trip, which decides whether LocationService runs.
 * Helper classes in this package read and write its package-private fields directly.
 */
package com.dalraro.pcsj.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.library.JsonConverter;
import com.dalraro.library.ThreadUtils;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.DebugLog;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.bean.PriceRange;
import com.dalraro.pcsj.bean.RoutePlan;
import com.dalraro.pcsj.bean.TripStatusCount;
import com.dalraro.pcsj.bean.UserInfo;
import com.dalraro.pcsj.api.Routes;
import com.dalraro.pcsj.fragment.TimePickerDialogFragment;
import com.dalraro.pcsj.helper.LayoutUtil;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.api2.TripApi;
import com.dalraro.pcsj.presenter2.RoutePresenter2;
import com.dalraro.pcsj.ui.LocationService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderEditPresenter extends BasePresenter<TripApi, RoutePresenter2> {

    /**
     * 起点
     */
    PlaceInfo startPoint;
    /**
     * 终点
     */
    PlaceInfo endPoint;
    /**
     * 待用车座
     */
    int seatCount = 4;

    /**
     * 出发时间
     */
    Date departureTime;
    /**
     * The text view to fill when the address picker returns. It is set together with pickTarget by
     * pickStartAddress or pickEndAddress.
     */
    private TextView addressView;
    /**
     * 1起点 2 终点
     */
    private int pickTarget;
    /**
     * 车主的位置状态
     */
    TripStatusCount currentTrip;
    /**
     * Kept here because the preferences hold their listeners weakly.
     */
    private final SettingChangeListener settingListener = new SettingChangeListener(this);

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        // The saved start point is read on the main thread after the view is up, since
        // LocationRefreshTask writes it into the start field.
        ThreadUtils.post(new LocationRefreshTask(this));
    }

    /**
     * 起点和终点都已选择时查询价格
     */
    private void loadPriceRange() {
        // A price needs both ends, so with either one missing no request is sent and the shown
        // price stays as it was. Coordinates go out as "longitude,latitude": longitude 116.4 and
        // latitude 39.9 give "116.4,39.9".
        if (startPoint != null && endPoint != null) {
            getModel().loadPriceRange(startPoint.adCode, startPoint.longitude+","+startPoint.latitude,
                    endPoint.adCode, endPoint.longitude+","+endPoint.latitude, new PriceCallback(this));
        }
    }

    /**
     * Package-private so OrderSubmitCallback can refresh the trip state after publishing.
     * CurrentLocationCallback receives the result, sets currentTrip and starts or stops
     * LocationService.
     */
    final void loadCurrentTrip() {
        getModel().loadCurrentTrip(new CurrentLocationCallback(this));
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Registered each time the view resumes, so location changes saved while the form is open
        // update startPoint through SettingChangeListener.
        SettingStore.getInstance().registerListener(settingListener);

        // Fetched again on every resume, so currentTrip reflects the server's state each time the
        // form returns.
        this.loadCurrentTrip();
    }

    /**
     * 跳转到价格说明Web
     */
    public void openPriceRules() {
        newRouteRequest("app/h5").
                putString("url", Routes.CARPOOL_BILLING_RULES_URL).
                navigate();
    }

    /**
     * 选择地址
     */
    public void pickStartAddress(TextView textView) {
        // Both pickers share request code 101, so pickTarget is the only thing that tells
        // onActivityResult to store the result as the start point (1) or the end point (2).
        this.pickTarget = 1;
        this.addressView = textView;
        newRouteRequest("app/select_address")
                .setRequestCode(101).navigate();
    }

    /**
     * 选择地址
     */
    public void pickEndAddress(TextView textView) {
        this.pickTarget = 2;
        this.addressView = textView;
        newRouteRequest("app/select_address")
                .setRequestCode(101).navigate();
    }

    @Override
    protected void onViewDestroy() {
        // Stopped before the view is released: getActivity() is null afterwards.
        // Location updates are stopped only when a trip was being tracked.
        if (currentTrip != null) {
            LocationService.stop(getActivity());
        }
        super.onViewDestroy();
    }

    /**
     * 填入常用路线
     */
    public void applyRecentRoute(RoutePlan route, TextView fromView, TextView toView) {
        // A null route changes nothing. A seat count of 0 in the route keeps the current
        // seatCount: with 3 seats chosen, a route with 0 keeps 3, while a route with 2 sets 2.
        if (route != null) {
            this.startPoint = route.start;
            this.endPoint = route.end;
            int seats = route.num;
            if (seats != 0) {
                this.seatCount = seats;
            }
            setAddressText(fromView, this.startPoint);
            setAddressText(toView, this.endPoint);

            loadPriceRange();
        }
    }

    /**
     * 切换地址
     */
    public void swapAddresses(TextView fromView, TextView toView) {
        // Swaps both places and their texts, then requests the price again for the reversed
        // direction.
        PlaceInfo temp = this.startPoint;
        this.startPoint = this.endPoint;
        this.endPoint = temp;
        setAddressText(fromView, this.startPoint);
        setAddressText(toView, this.endPoint);

        loadPriceRange();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 101 is handled; a cancelled pick leaves both
        // places unchanged.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String address = data.getStringExtra("address");
            // The extra must look like a JSON object; a missing extra or any other text is
            // ignored.
            if (address != null && address.trim().startsWith("{")) {
                PlaceInfo placeInfo = JsonConverter.getInstance().fromJson(address, PlaceInfo.class);
                if (this.pickTarget == 1) {
                    this.startPoint = placeInfo;
                } else if (this.pickTarget == 2) {
                    this.endPoint = placeInfo;
                }
                // addressView is the view given to the pick method that started this pick, so the
                // chosen place fills that field.
                setAddressText(this.addressView, placeInfo);
                loadPriceRange();
            }
        }
    }

    /**
     * 设置地址文本
     */
    private void setAddressText(TextView textView, PlaceInfo placeInfo) {
        // A place without a name clears the field instead of showing "null". Otherwise city and
        // name are joined without a separator, so 北京 and 天安门 give 北京天安门.
        if (placeInfo == null || placeInfo.name == null) {
            ViewUtils.setText(textView, "");
        } else {
            ViewUtils.setText(textView, placeInfo.city + placeInfo.name);
        }
    }

    /**
     * 将字符串转为时间
     *
     * @param formater 时间格式
     * @param time     时间
     */
    public Date parseDate(String formater, String time) {
        // Returns null when the text doesn't match the pattern; the parse error is only printed.
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(formater);
        try {
            date = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 格式化为友好时间
     */
    public String formatDisplayTime(String time) {
        // Local day numbers are compared with today's. For example, a trip on the day after today
        // shows "明天(星期X) HH:mm", and any day beyond the day after shows "MM-dd(星期X) HH:mm".
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate("yyyy-MM-dd HH:mm", time));
        Calendar now = Calendar.getInstance();
        // Adds the zone and DST offsets to the epoch millis before dividing by one day, so the day
        // number changes at local midnight. With an 8-hour offset, local 23:30 and the next local
        // 00:30 get different numbers, although both fall on one UTC day.
        int day = (int) ((calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / DateUtils.DAY_IN_MILLIS);
        int today = (int) ((now.getTimeInMillis() + now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)) / DateUtils.DAY_IN_MILLIS);
        if (day == today + 1) { // 明天
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            return "明天(" + getWeekday(time) + ") " + simpleDateFormat.format(calendar.getTime());
        } else if (day == today + 2) { // 后天
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            return "后天(" + getWeekday(time) + ") " + simpleDateFormat.format(calendar.getTime());
        } else if (day == today) { // 今天
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            return "今天(" + getWeekday(time) + ") " + simpleDateFormat.format(calendar.getTime());
        } else { // 非以上三天
            // Past days also land here, so yesterday shows as MM-dd(星期X) HH:mm.
            String res = "";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
            res += simpleDateFormat.format(calendar.getTime());
            simpleDateFormat = new SimpleDateFormat("HH:mm");
            res += "(" + getWeekday(time) + ") " + simpleDateFormat.format(calendar.getTime());
            return res;
        }
    }

    /**
     * 获取星期几
     *
     * @param time 时间
     */
    public String getWeekday(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate("yyyy-MM-dd HH:mm", time));
        // Calendar numbers the days from Sunday as 1 to Saturday as 7, and each is mapped to its
        // Chinese name.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return "星期日";
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            default:
                return "";
        }
    }

    /**
     * 选择待用车座
     */
    public void showSeatPicker(TextView textView) {
        View view = LayoutUtil.inflate(getActivity(), R.layout.dialog_select_num);
        View cancelView = view.findViewById(R.id.tvCancel);
        View confirmView = view.findViewById(R.id.tvConfirm);
        WheelPicker wheelPicker = (WheelPicker) view.findViewById(R.id.wpWheelPicker);
        Dialog dialog = LayoutUtil.createDialog(getActivity(), view, 1);
        List<Integer> data = new ArrayList<>();
        // Values 1 to 6 sit at positions 0 to 5, so the wheel opens at seatCount - 1: seatCount 4
        // preselects position 3. SeatPickConfirmClick adds the 1 back.
        for (int i = 0; i < 6; i++) {
            data.add(i + 1);
        }
        wheelPicker.setData(data);
        wheelPicker.setSelectedItemPosition(seatCount-1);
        ViewUtils.setOnClick(cancelView, new CloseDialogClick(this, dialog));

        ViewUtils.setOnClick(confirmView, new SeatPickConfirmClick(this, wheelPicker, textView, dialog));
        dialog.show();
    }

    /**
     * 出发时间
     */
    public void showDatePicker(FragmentManager manager, TextView textView) {
        // A new fragment on each call. The listener also gets the fragment so it can format the
        // chosen date with it.
        TimePickerDialogFragment dialogFragment = new TimePickerDialogFragment();
        dialogFragment.setOnTimeSelectedListener(new DatePickedListener(this, textView, dialogFragment));
        dialogFragment.show(manager, null);
    }


    /**
     * 提交订单
     */
    public void submitOrder(PriceRange priceRange, double price) {
        // Checks run in a fixed order and stop at the first failure with a toast. A missing user
        // record passes this check, while a stored user needs both realNameAuth and driverAuth
        // equal to 1.
        UserInfo userInfo = SettingStore.getInstance().getUserInfo();
        if (userInfo != null && (userInfo.realNameAuth != 1 || userInfo.driverAuth != 1)) {
            ToastUtils.showInfo("请先实名认证和车主认证");
            return;
        }
        if (startPoint == null) {
            ToastUtils.showInfo("请选择起始地");
            return;
        }
        if (endPoint == null) {
            ToastUtils.showInfo("请选择目的地");
            return;
        }
        if (departureTime == null) {
            ToastUtils.showInfo("请选择出发时间");
            return;
        }
        DebugLog.logData(startPoint.name + "---" + endPoint.name + "---" + seatCount + "---" + departureTime);
        // A price of exactly 0 counts as not chosen, as does a null range.
        if (priceRange == null || price == 0) {
            ToastUtils.showInfo("请确定价格");
            return;
        }
        // OrderSubmitCallback dismisses this dialog on both success and failure.
        getView().showDialog();
        getModel().publishTrip(startPoint, endPoint, seatCount, departureTime, priceRange, price, new OrderSubmitCallback(this));
    }

    /**
     * 根据状态打开订单
     */
    public void openOrderByStatus(int status, String tradeNo) {
        // Status 5 opens the order detail screen and every other status opens the order map.
        // OrderSubmitCallback passes 1 for a newly published trip, so that trip opens on the map.
        if (status == 5) {
            newRouteRequest("app/order_detail")
                    .putString("driverTradeNo", tradeNo)
                    .putInt("status", status)
                    .navigate();
        } else {
            newRouteRequest("app/order_map")
                    .putString("driverTradeNo", tradeNo)
                    .putInt("status", status)
                    .navigate();
        }
    }

}
