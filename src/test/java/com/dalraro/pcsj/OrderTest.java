package com.dalraro.pcsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.HelpCallActivity;
import com.dalraro.pcsj.ui.OrderDetailActivity;
import com.dalraro.pcsj.ui.OrderManagerActivity;
import com.dalraro.pcsj.ui.OrderMapActivity;
import com.dalraro.pcsj.ui.OrderNewManagerActivity;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private static final String PHONE = "13800138000";

    @Before
    public void start() throws Exception {
        AppRunner.startServer();
        AppRunner.signIn(PHONE);
        PlaceInfo here = new PlaceInfo();
        here.latitude = 31.2;
        here.longitude = 121.4;
        SettingStore.getInstance().setLocationInfo(here);
    }

    static State.Trip trip(String no, int status, String date) {
        State.Trip trip = new State.Trip();
        trip.driverTradeNo = no;
        trip.driverPhone = PHONE;
        trip.strokeStatus = status;
        trip.initSeat = 4;
        trip.startCity = "上海市";
        trip.startAddress = "人民广场";
        trip.endCity = "苏州市";
        trip.endAddress = "观前街";
        trip.price = 30;
        trip.createTime = date + " 08:00:00";
        trip.departureTime = date + " 09:00:00";
        ApiServer.state.trips.add(trip);
        return trip;
    }

    /** Books through the passenger side's endpoint; fields are name/value pairs. */
    static String book(String trip, String... fields) throws Exception {
        StringBuilder form = new StringBuilder("driverTradeNo=" + trip + "&mobile=13900000000&startAddress=A&endAddress=B");
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ApiServer.PORT + "/passenger/book").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return (String) new Gson().fromJson(body, Map.class).get("data");
    }

    static Object field(Object of, String name) throws Exception {
        for (Class<?> c = of.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(of);
            } catch (NoSuchFieldException e) {
                if (c == Object.class) {
                    throw e;
                }
            }
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static <T extends Activity> ActivityController<T> open(Class<T> cls, String trip, int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("driverTradeNo", trip).putExtra("status", status);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.mapview)).getMap();
    }

    @SuppressWarnings("unchecked")
    static List<Marker> markers(Activity activity) throws Exception {
        return (List<Marker>) field(map(activity), "markers");
    }

    static int icon(Marker marker) throws Exception {
        return (int) field(field(field(marker, "options"), "icon"), "resourceId");
    }

    static void tap(Activity activity, int marker) throws Exception {
        ((AMap.OnMarkerClickListener) field(map(activity), "markerClickListener")).onMarkerClick(markers(activity).get(marker));
    }

    static AlertDialog confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    static void pull(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /** A trip with a plain, a station and a return passenger, opened as the push of a booking opens it. */
    static ActivityController<OrderMapActivity> mapOfBookedTrip(State.Trip trip) throws Exception {
        book(trip.driverTradeNo, "name", "张三", "startLatitude", "31.3", "startLongitude", "121.5", "remark", "带行李");
        book(trip.driverTradeNo, "name", "", "startLatitude", "31.1", "startLongitude", "121.6", "back", "true");
        String station = book(trip.driverTradeNo, "name", "李四", "startLatitude", "31.25", "startLongitude", "121.3", "source", "4");
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"notifyType\":101,\"driverTradeNo\":\"" + trip.driverTradeNo + "\",\"passengerTradeNo\":\"" + station + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        assertTrue(AppRunner.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<OrderMapActivity> controller = Robolectric.buildActivity(OrderMapActivity.class, opened).setup();
        assertTrue(AppRunner.waitFor(() -> controller.get().getTitle().toString().startsWith("接驾中(")));
        return controller;
    }

    @Test
    public void pushedBookingsShowAsNumberedMarkersAroundMe() throws Exception {
        OrderMapActivity map = mapOfBookedTrip(trip("T1", 1, "2026-12-01")).get();
        assertEquals("接驾中(0/3)", text(map, R.id.title_text));
        List<Marker> markers = markers(map);
        assertEquals(3, markers.size());
        assertEquals(R.drawable.number1, icon(markers.get(0)));
        assertEquals(R.drawable.station2, icon(markers.get(1)));
        assertEquals(R.drawable.number3, icon(markers.get(2)));
        assertEquals(31.1, markers.get(2).getPosition().latitude, 0);
        CameraPosition camera = (CameraPosition) field(map(map), "camera");
        assertEquals(31.2, camera.target.latitude, 1e-9);
        assertEquals(121.4, camera.target.longitude, 1e-9);
        assertEquals("去接驾", text(map, R.id.bottom_bar));
    }

    @Test
    public void markerShowsPassengerAndLocateRecentres() throws Exception {
        OrderMapActivity map = mapOfBookedTrip(trip("T1", 1, "2026-12-01")).get();
        map(map).moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(5));
        map.findViewById(R.id.img_location).performClick();
        CameraPosition camera = (CameraPosition) field(map(map), "camera");
        assertEquals(13, camera.zoom, 0);
        assertEquals(31.2, camera.target.latitude, 0);

        tap(map, 0);
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_content).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.img_location).getVisibility());
        assertEquals("张三", text(map, R.id.tv_user_name));
        assertEquals("带行李", text(map, R.id.tv_remarks));
        tap(map, 2);
        assertEquals("来回用户", text(map, R.id.tv_user_name));
        assertEquals("乘客无特殊要求", text(map, R.id.tv_remarks));
    }

    @Test
    public void callDialsBoundNumberThenNextIntentReleasesIt() throws Exception {
        ActivityController<OrderMapActivity> controller = mapOfBookedTrip(trip("T1", 1, "2026-12-01"));
        OrderMapActivity map = controller.get();
        tap(map, 0);
        map.findViewById(R.id.iv_call).performClick();
        assertTrue(AppRunner.waitFor(() -> shadowOf(map).peekNextStartedActivity() != null));
        Intent dial = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:17000000001", dial.getDataString());
        assertEquals(PHONE, ApiServer.state.privacyNumbers.get(0).caller);

        controller.newIntent(new Intent());
        assertTrue(AppRunner.waitFor(() -> ApiServer.state.privacyNumbers.isEmpty()));
    }

    @Test
    public void unreachablePassengerIsDropped() throws Exception {
        State.Trip trip = trip("T1", 1, "2026-12-01");
        OrderMapActivity map = mapOfBookedTrip(trip).get();
        tap(map, 1);
        map.findViewById(R.id.iv_delete).performClick();
        confirm("确定联系不到该乘客？");
        assertTrue(AppRunner.waitFor(() -> "接驾中(0/2)".equals(map.getTitle().toString())));
        assertEquals("成功剔除乘客", AppRunner.toast());
        assertEquals(2, trip.passengers.size());
        assertEquals("张三", trip.passengers.get(0).name);
        assertEquals(2, markers(map).size());
        assertEquals(View.GONE, map.findViewById(R.id.ll_content).getVisibility());
    }

    @Test
    public void pickupThenDepartOpensDetail() throws Exception {
        State.Trip trip = trip("T1", 1, "2026-12-01");
        OrderMapActivity map = mapOfBookedTrip(trip).get();
        map.findViewById(R.id.bottom_bar).performClick();
        assertTrue(AppRunner.waitFor(() -> trip.strokeStatus == 6));
        assertTrue(AppRunner.waitFor(() -> "去接驾".equals(AppRunner.toast())));
        assertEquals(View.GONE, map.findViewById(R.id.bottom_bar).getVisibility());

        map.findViewById(R.id.btn_to_drive).performClick();
        confirm("请确认所有乘客均已上车");
        assertTrue(AppRunner.waitFor(() -> trip.strokeStatus == 5));
        assertTrue(AppRunner.waitFor(map::isFinishing));
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T1", detail.getStringExtra("driverTradeNo"));
    }

    @Test
    public void tripWithoutBookingsIsCancelled() throws Exception {
        State.Trip trip = trip("T1", 1, "2026-12-01");
        OrderMapActivity map = open(OrderMapActivity.class, "T1", 1).get();
        assertTrue(AppRunner.waitFor(() -> "接单中".equals(map.getTitle().toString())));
        assertEquals("取消订单", text(map, R.id.bottom_bar));
        map.findViewById(R.id.bottom_bar).performClick();
        confirm("确定取消订单？");
        assertTrue(AppRunner.waitFor(map::isFinishing));
        assertEquals(0, trip.strokeStatus);
        assertEquals("取消成功", AppRunner.toast());
    }

    @Test
    public void pickingUpActionsFollowBookings() throws Exception {
        State.Trip trip = trip("T1", 6, "2026-12-01");
        OrderMapActivity empty = open(OrderMapActivity.class, "T1", 6).get();
        assertTrue(AppRunner.waitFor(() -> "接单中".equals(empty.getTitle().toString())));
        assertEquals("取消订单", text(empty, R.id.bottom_bar));
        assertEquals(View.GONE, empty.findViewById(R.id.btn_to_drive).getVisibility());

        trip.strokeStatus = 1;
        book("T1", "name", "王五");
        trip.strokeStatus = 6;
        OrderMapActivity booked = open(OrderMapActivity.class, "T1", 6).get();
        assertTrue(AppRunner.waitFor(() -> booked.findViewById(R.id.btn_to_drive).getVisibility() == View.VISIBLE));
        booked.findViewById(R.id.btn_to_drive).performClick();
        assertTrue("departs without asking when nobody rides back", AppRunner.waitFor(() -> trip.strokeStatus == 5));
    }

    @Test
    public void detailShowsTripAndReloadsOnResume() throws Exception {
        State.Trip trip = trip("T1", 1, "2026-12-01");
        book("T1", "name", "张三", "seats", "2");
        trip.passengers.get(0).payType = 1;
        book("T1", "name", "李四");
        trip.strokeStatus = 5;
        ActivityController<OrderDetailActivity> controller = open(OrderDetailActivity.class, "T1", 5);
        OrderDetailActivity detail = controller.get();
        ListView rows = detail.findViewById(R.id.lv);
        assertTrue(AppRunner.waitFor(() -> rows.getCount() == 2));
        assertEquals("订单详情", text(detail, R.id.title_text));
        assertEquals("T1", text(detail, R.id.tv_order_num));
        assertEquals("上海市 人民广场\n苏州市 观前街", text(detail, R.id.tv_order_address));
        assertEquals("￥30.0 元/人", text(detail, R.id.tv_order_price));
        assertEquals("60.0元", text(detail, R.id.tv_order_my_money));
        assertEquals("90.0元", text(detail, R.id.tv_order_money));
        assertEquals("2026-12-01 09:00:00", text(detail, R.id.tv_order_date));
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("A--B", ((TextView) first.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("在线支付", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.tv_pay).getVisibility());

        trip.passengers.get(1).payType = 1;
        controller.pause().resume();
        assertTrue(AppRunner.waitFor(() -> "90.0元".equals(text(detail, R.id.tv_order_my_money))));
    }

    @Test
    public void cashPaymentMarksRowPaidAndRefusalHidesLoading() throws Exception {
        State.Trip trip = trip("T1", 1, "2026-12-01");
        book("T1", "name", "李四");
        book("T1", "name", "王五");
        OrderDetailActivity detail = open(OrderDetailActivity.class, "T1", 5).get();
        ListView rows = detail.findViewById(R.id.lv);
        assertTrue(AppRunner.waitFor(() -> rows.getCount() == 2));
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_pay).getVisibility());
        row.findViewById(R.id.tv_pay).performClick();
        confirm("确认对李四现金收款30.0元");
        assertTrue(AppRunner.waitFor(() -> "30.0元".equals(text(detail, R.id.tv_order_my_money))));
        assertEquals("收款成功", AppRunner.toast());
        assertEquals(2, trip.passengers.get(0).payType);
        row = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.GONE, row.findViewById(R.id.tv_pay).getVisibility());
        assertEquals("现金支付", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        View other = rows.getAdapter().getView(1, null, rows);
        trip.passengers.get(1).payType = 1;
        other.findViewById(R.id.tv_pay).performClick();
        confirm("确认对王五现金收款30.0元");
        assertTrue(AppRunner.waitFor(() -> "该乘客已支付或不存在".equals(AppRunner.toast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tripPagesLoadToTheEndAndOpenDetail() throws Exception {
        for (int i = 1; i <= 12; i++) {
            trip("T" + i, i == 12 ? 1 : 5, "2026-12-01");
        }
        OrderManagerActivity list = open(OrderManagerActivity.class, null, 0).get();
        ListView rows = list.findViewById(R.id.lv);
        assertTrue(AppRunner.waitFor(() -> rows.getCount() == 10));
        assertEquals("订单管理", text(list, R.id.title_text));
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("订单编号：T12", ((TextView) first.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("未完成", ((TextView) first.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("上海市---苏州市", ((TextView) first.findViewById(R.id.tv_order_address)).getText().toString());

        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) field(rows, "mOnScrollListener");
        rows.setSelection(9);
        AppRunner.waitFor(() -> rows.getLastVisiblePosition() == 9);
        scroll.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(AppRunner.waitFor(() -> rows.getCount() == 12));
        rows.setSelection(11);
        AppRunner.waitFor(() -> rows.getLastVisiblePosition() == 11);
        scroll.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(AppRunner.waitFor(() -> "订单已经到底啦".equals(AppRunner.toast())));

        trip("T13", 1, "2026-12-02");
        rows.setSelection(0);
        AppRunner.waitFor(() -> rows.getFirstVisiblePosition() == 0);
        pull(list.findViewById(R.id.refresh));
        assertTrue(AppRunner.waitFor(() -> ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_order_num)).getText().toString().endsWith("T13")));
        assertEquals(10, rows.getCount());

        rows.performItemClick(null, 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T12", detail.getStringExtra("driverTradeNo"));
    }

    @Test
    public void tripsByDateShowUnderTheirDatesAndOpenDetail() throws Exception {
        trip("T1", 5, "2026-12-01");
        trip("T2", 1, "2026-12-02");
        OrderNewManagerActivity list = open(OrderNewManagerActivity.class, null, 0).get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertTrue(AppRunner.waitFor(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() == 4));
        assertEquals("订单管理", text(list, R.id.title_text));
        assertEquals("2026-12-02", ((TextView) rows.getChildAt(0).findViewById(R.id.item_order_date)).getText().toString());
        assertEquals("订单编号：T2", ((TextView) rows.getChildAt(1).findViewById(R.id.item_order_id)).getText().toString());
        assertEquals("未完成", ((TextView) rows.getChildAt(1).findViewById(R.id.item_order_desc)).getText().toString());

        rows.getChildAt(0).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        rows.getChildAt(3).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T1", detail.getStringExtra("driverTradeNo"));

        trip("T3", 1, "2026-12-03");
        pull(list.findViewById(R.id.refresh_layout));
        assertTrue(AppRunner.waitFor(() -> rows.getAdapter().getItemCount() == 6));
    }

    @Test
    public void hotlinesByCityDialAfterConfirm() throws Exception {
        HelpCallActivity help = Robolectric.buildActivity(HelpCallActivity.class).setup().get();
        ListView rows = help.findViewById(R.id.lv);
        assertTrue(AppRunner.waitFor(() -> rows.getCount() == 4));
        assertEquals("联系客服", text(help, R.id.title_text));
        int[] lines = new int[4];
        for (int i = 0; i < 4; i++) {
            lines[i] = rows.getAdapter().getView(i, null, rows).findViewById(R.id.view_line).getLayoutParams().height;
        }
        assertEquals(lines[0], lines[2]);
        assertEquals(10 * lines[3], lines[2]);
        View suzhou = rows.getAdapter().getView(3, null, rows);
        assertEquals("苏州市", ((TextView) suzhou.findViewById(R.id.tvCallName)).getText().toString());

        rows.performItemClick(suzhou, 3, 3);
        confirm("确定拨打苏州市的客服电话？");
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0512-61230000", dial.getDataString());
    }
}
