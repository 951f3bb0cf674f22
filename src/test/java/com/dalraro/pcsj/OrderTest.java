/*
 * Drives the driver-side order screens under Robolectric against a local ApiServer whose shared
 * ApiServer.state holds trips, passengers and privacy numbers. Each test seeds trips straight into
 * that state or books through the HTTP endpoint, opens an activity, then polls with waitFor until
 * asynchronous loads land before asserting on views, toasts, dialogs and the mutated state. start
 * signs in and fixes the current location before every test, and finish lets pending work settle
 * afterwards. Private widget state that has no getter, such as the map camera, marker icons and
 * scroll listener, is read through the reflective field helper.
 */
package com.dalraro.pcsj;

import static com.dalraro.pcsj.AppRunner.toast;
import static com.dalraro.pcsj.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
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
import java.util.List;
import java.util.Map;

import org.junit.After;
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
    @After
    public void finish() throws Exception {
        AppRunner.settle();
    }

    @Before
    public void start() throws Exception {
        // The location set below must be in place before any map screen opens: the camera check
        // expects latitude 31.2, and the booking latitudes 31.3, 31.25 and 31.1 lie around it.
        AppRunner.startServer();
        AppRunner.signIn("13800138000");
        PlaceInfo here = new PlaceInfo();
        here.latitude = 31.2;
        here.longitude = 121.4;
        SettingStore.getInstance().setLocationInfo(here);
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static State.Trip trip(String no, int status, String date) {
        // The trip is added straight to the server state with no request, and the same object is
        // returned, so tests read strokeStatus and passengers off it after UI actions. Every trip
        // has 4 seats and price 30, so one seat bills 30, two seats 60 and three 90 in the detail
        // checks.
        State.Trip trip = new State.Trip();
        trip.driverTradeNo = no;
        trip.driverPhone = "13800138000";
        trip.strokeStatus = status;
        trip.initSeat = 4;
        trip.startCity = "上海市";
        trip.startAddress = "人民广场";
        trip.endCity = "苏州市";
        trip.endAddress = "观前街";
        trip.price = 30;
        trip.departureTime = date + " 09:00:00";
        ApiServer.state.trips.add(trip);
        return trip;
    }

    /** Books through the passenger side's endpoint; fields are name/value pairs. */
    static String book(String trip, String... fields) throws Exception {
        // The base form fixes mobile, start and end address, which later show up as callee "139"
        // and row text "A--B". Only the pair values are URL-encoded; the trip number goes in raw.
        StringBuilder form = new StringBuilder("mobile=139&startAddress=A&endAddress=B&driverTradeNo=" + trip);
        // Fields must come in name/value pairs; an odd count makes fields[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ApiServer.PORT + "/passenger/book").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.toString().getBytes("UTF-8"));
        // Reads the whole response body, parses it as a JSON map and returns its "data" member
        // cast to String, so a non-string data value throws ClassCastException.
        return (String) new Gson().fromJson(new String(c.getInputStream().readAllBytes(), "UTF-8"), Map.class).get("data");
    }

    /** What a stand-in keeps. */
    static Object field(Object of, String name) {
        // Starts at the runtime class and climbs superclasses until one declares the name. The
        // loop has no end test: a name declared nowhere reaches Object, whose superclass is null,
        // and the next getDeclaredField throws NullPointerException, which the catch does not
        // take.
        for (Class<?> c = of.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // Lifts access checks so private fields of library classes can be read.
                f.setAccessible(true);
                return f.get(of);
            } catch (ReflectiveOperationException e) {
                // declared further up
            }
        }
    }

    /** The texts of the views, joined by "|"; root is an activity or a view. */
    static String text(Object root, int... ids) {
        // An activity is searched through its decor view, so ids anywhere in its window are found.
        View view = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // The separator goes only before the second and later texts, e.g. three ids give
            // "a|b|c". A missing id throws NullPointerException, and a view that is not a TextView
            // throws ClassCastException.
            texts.append(texts.length() > 0 ? "|" : "").append(((TextView) view.findViewById(id)).getText());
        }
        return texts.toString();
    }

    static View row(ListView list, int position) {
        // Asks the adapter for a fresh view with no recycled one, so it shows current adapter data
        // even for rows not on screen; clicks on it reach the listeners the adapter set on that
        // fresh view.
        return list.getAdapter().getView(position, null, list);
    }

    static <T extends Activity> T open(Class<T> cls, String trip, int status) {
        // setup runs create, start and resume, so any load those callbacks start is already under
        // way when the activity is returned.
        return Robolectric.buildActivity(cls, new Intent().putExtra("driverTradeNo", trip).putExtra("status", status)).setup().get();
    }

    static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.mapview)).getMap();
    }

    static List<Marker> markers(Activity activity) {
        return map(activity).getMapScreenMarkers();
    }

    /**
     * Calls the click listener held in the map's private "markerClickListener" field directly with
     * the marker at that index, the index being the order getMapScreenMarkers reports.
     */
    static void tap(Activity activity, int marker) throws Exception {
        ((AMap.OnMarkerClickListener) field(map(activity), "markerClickListener")).onMarkerClick(markers(activity).get(marker));
    }

    /**
     * Fails if the newest dialog's message differs, then presses its positive button and idles the
     * main looper so work posted by that click runs before the caller goes on.
     */
    static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pull(View refresh) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at y 10, then move and up at y 400, is a 390-pixel downward drag at x 10, the
            // pull gesture that starts a refresh layout's refresh.
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 10 : 400, 0));
        }
    }

    static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity consumes the intent, so a later call sees the one after it; if
        // nothing was started the null intent throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A plain, a return and a station passenger book; the map opens as the push of a booking opens it. */
    static ActivityController<OrderMapActivity> bookedMap(State.Trip trip) throws Exception {
        // Booking one has a name and a remark, booking two an empty name and back set, booking
        // three has source 4.
        book(trip.driverTradeNo, "name", "张三", "startLatitude", "31.3", "remark", "带行李");
        book(trip.driverTradeNo, "name", "", "startLatitude", "31.1", "back", "true");
        book(trip.driverTradeNo, "name", "李四", "startLatitude", "31.25", "source", "4");
        // The broadcast is addressed to the app's own package and carries notifyType 101 with the
        // trip number; the app reacts by starting an activity, and that exact intent is used to
        // build the map.
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .setPackage(app().getPackageName()).putExtra("cn.jpush.android.EXTRA",
                        "{\"notifyType\":101,\"driverTradeNo\":\"" + trip.driverTradeNo + "\"}"));
        assertTrue(waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null));
        ActivityController<OrderMapActivity> controller = Robolectric.buildActivity(OrderMapActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        // The title prefix appears only once the trip has loaded, so the wait guarantees the
        // bookings are known.
        assertTrue(waitFor(() -> controller.get().getTitle().toString().startsWith("接驾中(")));
        AppRunner.settle(); // every load of the open lands before the test acts
        return controller;
    }

    @Test
    public void pushedBookingsShowAsNumberedMarkersAroundMe() throws Exception {
        OrderMapActivity map = bookedMap(trip("T1", 1, "2026-12-01")).get();
        // The counter reads 0 of 3 because all three bookings landed.
        assertEquals("接驾中(0/3)", text(map, R.id.title_text));
        List<Marker> markers = markers(map);
        assertEquals(3, markers.size());
        int[] icons = {R.drawable.number1, R.drawable.station2, R.drawable.number3};
        for (int i = 0; i < 3; i++) {
            assertEquals(icons[i], (int) field(field(field(markers.get(i), "options"), "icon"), "resourceId"));
        }
        // The back booking at latitude 31.1 is marker 2 while the source 4 booking is marker 1, so
        // markers are not in booking order.
        assertEquals(31.1, markers.get(2).getPosition().latitude, 0);
        CameraPosition camera = (CameraPosition) field(map(map), "camera");
        // The camera centres on the location set in start, not on any booking.
        assertEquals(31.2, camera.target.latitude, 1e-9);
        assertEquals("去接驾", text(map, R.id.bottom_bar));
    }

    @Test
    public void markerShowsPassengerAndLocateRecentres() throws Exception {
        OrderMapActivity map = bookedMap(trip("T1", 1, "2026-12-01")).get();
        // Zooming out to 5 first proves the locate button resets the zoom, read back as 13 from
        // the private camera field.
        map(map).moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(5));
        map.findViewById(R.id.img_location).performClick();
        assertEquals(13, ((CameraPosition) field(map(map), "camera")).zoom, 0);

        tap(map, 0);
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_content).getVisibility());
        // Addresses A and B come from the fixed part of book's form.
        assertEquals("张三|A|B|带行李", text(map, R.id.tv_user_name, R.id.tv_start_address, R.id.tv_end_address, R.id.tv_remarks));
        tap(map, 2);
        // Marker 2 is the booking with an empty name and no remark, so both views fall back to
        // fixed texts.
        assertEquals("来回用户|乘客无特殊要求", text(map, R.id.tv_user_name, R.id.tv_remarks));
    }

    @Test
    public void callDialsBoundNumberThenNextIntentReleasesIt() throws Exception {
        ActivityController<OrderMapActivity> controller = bookedMap(trip("T1", 1, "2026-12-01"));
        tap(controller.get(), 0);
        controller.get().findViewById(R.id.iv_call).performClick();
        assertTrue(waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null));
        Intent dial = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:17000000001", dial.getDataString());
        // The dialled number is the one the server bound, and its callee is the booking's mobile
        // "139".
        assertEquals("139", ApiServer.state.privacyNumbers.get(0).callee);

        // A new intent to the open map must lead the server's privacy-number list to empty.
        controller.newIntent(new Intent());
        assertTrue(waitFor(() -> ApiServer.state.privacyNumbers.isEmpty()));
    }

    @Test
    public void unreachablePassengerIsDropped() throws Exception {
        State.Trip trip = trip("T1", 1, "2026-12-01");
        ActivityController<OrderMapActivity> controller = bookedMap(trip);
        OrderMapActivity map = controller.get();
        tap(map, 1);
        // Pausing and resuming reloads the map; the wait ends when the presenter model's private
        // "calls" list is empty.
        controller.pause().resume();
        assertTrue("reloaded, as after a call", waitFor(() -> ((List<?>) field(map.getPresenter().getModel(), "calls")).isEmpty()));
        map.findViewById(R.id.iv_delete).performClick();
        confirm("确定联系不到该乘客？");
        // The counter drops from 0 of 3 to 0 of 2.
        assertTrue(waitFor(() -> "接驾中(0/2)".equals(map.getTitle().toString())));
        assertEquals("成功剔除乘客", toast());
        // The first booking stays first in the state, so the dropped passenger is booking three,
        // the one behind marker 1.
        assertEquals("张三", trip.passengers.get(0).name);
        assertEquals(2, markers(map).size());
        // The passenger panel closes once its passenger is gone.
        assertEquals(View.GONE, map.findViewById(R.id.ll_content).getVisibility());
    }

    @Test
    public void pickupThenDepartOpensDetail() throws Exception {
        State.Trip trip = trip("T1", 1, "2026-12-01");
        OrderMapActivity map = bookedMap(trip).get();
        map.findViewById(R.id.bottom_bar).performClick();
        // The bottom bar moves the trip to status 6 and then hides.
        assertTrue(waitFor(() -> trip.strokeStatus == 6 && "去接驾".equals(toast())));
        assertEquals(View.GONE, map.findViewById(R.id.bottom_bar).getVisibility());

        map.findViewById(R.id.btn_to_drive).performClick();
        confirm("请确认所有乘客均已上车");
        assertTrue(waitFor(map::isFinishing));
        // After confirming, the trip ends at status 5 and the map finishes, handing the trip
        // number to the detail screen.
        assertEquals(5, trip.strokeStatus);
        assertEquals("T1", started(map, OrderDetailActivity.class).getStringExtra("driverTradeNo"));
    }

    @Test
    public void tripWithoutBookingsIsCancelled() throws Exception {
        State.Trip trip = trip("T1", 1, "2026-12-01");
        // With no bookings the title differs, and the bottom bar cancels the trip after a confirm,
        // leaving status 0.
        OrderMapActivity map = open(OrderMapActivity.class, "T1", 1);
        assertTrue(waitFor(() -> "接单中".equals(map.getTitle().toString())));
        map.findViewById(R.id.bottom_bar).performClick();
        confirm("确定取消订单？");
        assertTrue(waitFor(map::isFinishing));
        assertEquals(0, trip.strokeStatus);
        assertEquals("取消成功", toast());
    }

    @Test
    public void pickingUpActionsFollowBookings() throws Exception {
        State.Trip trip = trip("T1", 6, "2026-12-01");
        OrderMapActivity empty = open(OrderMapActivity.class, "T1", 6);
        assertTrue(waitFor(() -> "接单中".equals(empty.getTitle().toString())));
        // At status 6 without bookings the bar offers cancelling and the depart button stays
        // hidden.
        assertEquals("取消订单", text(empty, R.id.bottom_bar));
        assertEquals(View.GONE, empty.findViewById(R.id.btn_to_drive).getVisibility());

        // The booking is made while the trip is at status 1, then status 6 is restored before the
        // map reopens.
        trip.strokeStatus = 1;
        book("T1", "name", "王五");
        trip.strokeStatus = 6;
        OrderMapActivity booked = open(OrderMapActivity.class, "T1", 6);
        assertTrue(waitFor(() -> booked.findViewById(R.id.btn_to_drive).getVisibility() == View.VISIBLE));
        booked.findViewById(R.id.btn_to_drive).performClick();
        // No confirm dialog is answered here because no booking has back set.
        assertTrue("departs without asking when nobody rides back", waitFor(() -> trip.strokeStatus == 5));
    }

    @Test
    public void detailShowsTripAndReloadsOnResume() throws Exception {
        State.Trip trip = trip("T1", 1, "2026-12-01");
        // Two seats at price 30 give 60 for the first passenger; with one more seat the total is
        // 90.
        book("T1", "name", "张三", "seats", "2");
        book("T1", "name", "李四");
        // Only the first passenger is marked paid, so the driver's own amount starts at 60 while
        // the order total is 90.
        trip.passengers.get(0).payType = 1;
        trip.strokeStatus = 5;
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("driverTradeNo", "T1")).setup();
        OrderDetailActivity detail = controller.get();
        ListView rows = detail.findViewById(R.id.lv);
        assertTrue(waitFor(() -> rows.getCount() == 2));
        assertEquals("T1|上海市 人民广场\n苏州市 观前街|￥30.0 元/人|60.0元|90.0元|2026-12-01 09:00:00", text(detail, R.id.tv_order_num,
                R.id.tv_order_address, R.id.tv_order_price, R.id.tv_order_my_money, R.id.tv_order_money, R.id.tv_order_date));
        assertEquals("张三|A--B|￥60.0|在线支付", text(row(rows, 0), R.id.tv_name, R.id.tv_address, R.id.tv_price, R.id.tv_status));

        // Settling first keeps the two opening loads from landing after the state change and
        // hiding it.
        AppRunner.settle(); // the open loads twice (create, resume): let both land first
        // Marking the second passenger paid and resuming must raise the driver's amount from 60 to
        // 90.
        trip.passengers.get(1).payType = 1;
        controller.pause().resume();
        assertTrue(waitFor(() -> "90.0元".equals(text(detail, R.id.tv_order_my_money))));
    }

    @Test
    public void cashPaymentMarksRowPaidAndRefusalHidesLoading() throws Exception {
        State.Trip trip = trip("T1", 1, "2026-12-01");
        book("T1", "name", "李四");
        book("T1", "name", "王五");
        OrderDetailActivity detail = open(OrderDetailActivity.class, "T1", 1);
        ListView rows = detail.findViewById(R.id.lv);
        assertTrue(waitFor(() -> rows.getCount() == 2));
        // Paying the first row in cash asks for a 30 confirm, then raises the driver's amount to
        // 30, hides that row's pay button and relabels its status, while the second row keeps its
        // button.
        row(rows, 0).findViewById(R.id.tv_pay).performClick();
        confirm("确认对李四现金收款30.0元");
        assertTrue(waitFor(() -> "30.0元".equals(text(detail, R.id.tv_order_my_money))));
        assertEquals("收款成功", toast());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_pay).getVisibility());
        assertEquals("现金支付", text(row(rows, 0), R.id.tv_status));
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.tv_pay).getVisibility());

        // Marking this passenger paid on the server before confirming makes the server refuse,
        // which must show the refusal toast and leave no dialog showing.
        trip.passengers.get(1).payType = 1;
        row(rows, 1).findViewById(R.id.tv_pay).performClick();
        confirm("确认对王五现金收款30.0元");
        assertTrue(waitFor(() -> "该乘客已支付或不存在".equals(toast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tripPagesLoadToTheEndAndOpenDetail() throws Exception {
        // Twelve trips on one day, with only T12 at status 1, so T12 sorts first and the first
        // page holds 10 rows.
        for (int i = 1; i <= 12; i++) {
            trip("T" + i, i == 12 ? 1 : 5, "2026-12-01");
        }
        OrderManagerActivity list = open(OrderManagerActivity.class, null, 0);
        ListView rows = list.findViewById(R.id.lv);
        assertTrue(waitFor(() -> rows.getCount() == 10));
        assertEquals("订单编号：T12|未完成|上海市---苏州市|￥30.0",
                text(row(rows, 0), R.id.tv_order_num, R.id.tv_order_status, R.id.tv_order_address, R.id.tv_order_money));

        // The ListView's private "mOnScrollListener" is fed an idle state directly after each
        // selection, as a scroll would.
        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) field(rows, "mOnScrollListener");
        // At last position 9 the next page brings the count to 12; at 11 nothing more arrives, the
        // count stays 12 and the end toast shows.
        for (int last : new int[]{9, 11}) {
            rows.setSelection(last);
            waitFor(() -> rows.getLastVisiblePosition() == last);
            scroll.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            assertTrue(waitFor(() -> rows.getCount() == 12));
        }
        assertTrue(waitFor(() -> "订单已经到底啦".equals(toast())));

        // A trip on a later day plus a pull from the top resets the list to one 10-row page with
        // T13 first.
        trip("T13", 1, "2026-12-02");
        rows.setSelection(0);
        waitFor(() -> rows.getFirstVisiblePosition() == 0);
        pull(list.findViewById(R.id.refresh));
        assertTrue(waitFor(() -> text(row(rows, 0), R.id.tv_order_num).endsWith("T13") && rows.getCount() == 10));

        // After that refresh position 1 holds T12.
        rows.performItemClick(null, 1, 1);
        assertEquals("T12", started(list, OrderDetailActivity.class).getStringExtra("driverTradeNo"));
    }

    @Test
    public void tripsByDateShowUnderTheirDatesAndOpenDetail() throws Exception {
        trip("T1", 0, "2026-12-01");
        trip("T2", 1, "2026-12-02");
        OrderNewManagerActivity list = open(OrderNewManagerActivity.class, null, 0);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Two trips on two days give four children: a date header followed by a row for each day,
        // newest day first.
        assertTrue(waitFor(() -> rows.getChildCount() == 4));
        assertEquals("2026-12-02", text(rows.getChildAt(0), R.id.item_order_date));
        assertEquals("订单编号：T1|0人|上海市--苏州市|已取消",
                text(rows.getChildAt(3), R.id.item_order_id, R.id.item_order_person, R.id.item_order_way, R.id.item_order_desc));

        // Tapping a header starts nothing; tapping a trip row opens its detail.
        rows.getChildAt(0).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        rows.getChildAt(3).performClick();
        assertEquals("T1", started(list, OrderDetailActivity.class).getStringExtra("driverTradeNo"));

        // A third trip on a new day adds a header and a row, making six items after the pull.
        trip("T3", 1, "2026-12-03");
        pull(list.findViewById(R.id.refresh_layout));
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 6));
    }

    @Test
    public void hotlinesByCityDialAfterConfirm() throws Exception {
        HelpCallActivity help = Robolectric.buildActivity(HelpCallActivity.class).setup().get();
        ListView rows = help.findViewById(R.id.lv);
        assertTrue(waitFor(() -> rows.getCount() == 4));
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Each row contributes its city name and its divider height: 10 for all rows but the
            // last, which gets 1.
            lines.append(text(row(rows, i), R.id.tvCallName)).append(row(rows, i).findViewById(R.id.view_line).getLayoutParams().height);
        }
        assertEquals("全国10上海市10南京市10苏州市1", lines.toString());

        // Position 3 is the fourth city; the dial intent starts only after its confirm.
        rows.performItemClick(null, 3, 3);
        confirm("确定拨打苏州市的客服电话？");
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0512-61230000", dial.getDataString());
    }
}
