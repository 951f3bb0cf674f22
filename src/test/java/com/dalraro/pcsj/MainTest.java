/*
 * Exercises MainActivity for a driver signed in through AppRunner. It covers which fragment the
 * driver record puts on the home, the bottom tabs and titles, version prompts, LocationService
 * use, going online and offline, the trip window, the order list, the user center and push
 * broadcasts. Tests change the server's driver, trips and version before or between screen loads,
 * then wait for the shown fragment or text to follow. Spoken prompts are read from the speech
 * synthesizer's static lastText field, and push messages are sent as broadcasts carrying JSON.
 */
package com.dalraro.pcsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.pcsj.api.Routes;
import com.dalraro.pcsj.fragment.AccountBannedFragment;
import com.dalraro.pcsj.fragment.NewHomeFragment;
import com.dalraro.pcsj.fragment.OrdersFragment;
import com.dalraro.pcsj.fragment.TakeOrdersFragment;
import com.dalraro.pcsj.fragment.UserCenterFragment;
import com.dalraro.pcsj.helper.DatePickerHelper;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.LocationService;
import com.dalraro.pcsj.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Server record of the signed-in driver; tests edit it to steer what the app loads next.
     */
    private State.Driver driver;

    @After
    public void finish() throws Exception {
        AppRunner.settle();
    }

    @Before
    public void start() throws Exception {
        AppRunner.startServer();
        driver = AppRunner.signIn("13800138000");
    }

    static Fragment shown(Activity main) {
        // Returns the first visible fragment, or null while none is visible, for example while the
        // home is still loading.
        for (Fragment fragment : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static MainActivity open(Class<? extends Fragment> home) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment follows the driver record loaded from the server, so open waits until
        // the expected class is shown.
        assertTrue(AppRunner.waitFor(() -> home.isInstance(shown(main))));
        return main;
    }

    static Object spoken() throws Exception {
        return AppRunner.stubField("com.iflytek.cloud.SpeechSynthesizer", "lastText");
    }

    @Test
    public void tabsShowTheirPagesAndTitles() throws Exception {
        MainActivity main = open(NewHomeFragment.class);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        assertEquals("拼车司机", text(main, R.id.title_text));
        // The back arrow is hidden on this top-level screen.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.title_back).getVisibility());

        navigation.setSelectedItemId(R.id.navigation_dashboard);
        assertTrue(AppRunner.waitFor(() -> shown(main) instanceof OrdersFragment));
        assertEquals("我的订单", text(main, R.id.title_text));
        // title_right is hidden on the orders tab and shown on the user center tab, where it opens
        // the settings screen.
        assertEquals(View.GONE, main.findViewById(R.id.title_right).getVisibility());

        navigation.setSelectedItemId(R.id.navigation_person);
        assertTrue(AppRunner.waitFor(() -> shown(main) instanceof UserCenterFragment));
        assertEquals(View.VISIBLE, main.findViewById(R.id.title_right).getVisibility());

        main.onBackPressed();
        // Back on the home starts an intent with the home category rather than leaving through
        // this screen.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void driverRecordDecidesTheHomePage() throws Exception {
        // A disabled driver gets the banned page, and the loaded record is copied into the store.
        driver.driverIsEnable = 0;
        MainActivity main = open(AccountBannedFragment.class);
        assertEquals(0, SettingStore.getInstance().getEnableFlag());
        assertEquals("张师傅", SettingStore.getInstance().getUserInfo().name);

        // Settling first keeps the earlier screen's requests from reading the record changed
        // below.
        AppRunner.settle();
        driver.driverIsEnable = 1;
        // An enabled, online driver with both certifications done gets the take-orders page, and
        // commonRoute is stored as the erweima URL.
        driver.lineStatus = 1;
        driver.realNameAuth = 1;
        driver.driverAuth = 1;
        driver.commonRoute = "http://127.0.0.1:18089/qr/u1.png";
        Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity online = open(TakeOrdersFragment.class);
        assertEquals(driver.commonRoute, SettingStore.getInstance().getErweimaUrl());
        assertEquals(View.VISIBLE, online.findViewById(R.id.title_right).getVisibility());
    }

    @Test
    public void newerVersionAsksToUpdate() throws Exception {
        ApiServer.state.version.updateVersion = "1.1";
        // The // separators in the description become line breaks in the dialog message.
        ApiServer.state.version.updateDescription = "修复问题//提升速度";
        ApiServer.state.version.updateUrl = "http://127.0.0.1:18089/app.apk";
        open(NewHomeFragment.class);
        assertTrue(AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复问题\n提升速度", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // Confirming starts a download from updateUrl on ApiServer; the dialog closes and the
        // failed-download toast follows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.waitFor(() -> !dialog.isShowing()));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderVersionWithMorePartsAsksNothing() throws Exception {
        // A three-part version that compares lower must not prompt.
        ApiServer.state.version.updateVersion = "0.9.9";
        open(NewHomeFragment.class);
        // With a condition that never holds, waitFor just idles for the full 5 seconds, giving a
        // late dialog time to appear.
        AppRunner.waitFor(() -> false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void sameVersionAsksNothing() throws Exception {
        open(NewHomeFragment.class);
        AppRunner.waitFor(() -> false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void closingTheHomeStopsLocating() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppRunner.waitFor(() -> shown(main.get()) instanceof NewHomeFragment));
        // Pausing, stopping and destroying the home records a stop of LocationService.
        main.pause().stop().destroy();
        assertEquals(LocationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void offlineHomeShowsPlaceAndClockThenGoesOnline() throws Exception {
        MainActivity main = open(NewHomeFragment.class);
        // The home started LocationService. Running it with that intent produces the location that
        // fills home_tv_location and the stored city.
        Intent locate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(LocationService.class, locate).create().startCommand(0, 1);
        assertTrue(AppRunner.waitFor(() -> text(main, R.id.home_tv_location).contains("人民大道")));
        assertEquals("上海市", SettingStore.getInstance().getLocationInfo().city);

        ((TextView) main.findViewById(R.id.home_timer)).setText("");
        main.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        AppRunner.waitFor(() -> !text(main, R.id.home_timer).isEmpty());
        assertEquals(DatePickerHelper.currentTime(), text(main, R.id.home_timer));

        // The clock button goes online: the server record's lineStatus becomes 1, the take-orders
        // page replaces the home, and the online prompt is spoken.
        main.findViewById(R.id.home_clock).performClick();
        assertTrue(AppRunner.waitFor(() -> shown(main) instanceof TakeOrdersFragment));
        assertEquals(1, driver.lineStatus);
        assertEquals("您已上线，请注意交通安全", spoken());
        assertTrue(AppRunner.waitFor(() -> text(main, R.id.take_wait_order).equals("正在接单中，请稍等...")));
    }

    @Test
    public void onlineDriverUploadsFixesAndGoesOffline() throws Exception {
        driver.lineStatus = 1;
        MainActivity main = open(TakeOrdersFragment.class);
        Intent locate;
        // Skips started service intents whose flag extra is true or missing, stopping at the first
        // with flag false; if none is found, locate is null.
        while ((locate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && locate.getBooleanExtra("flag", true)) {
        }
        Robolectric.buildService(LocationService.class, locate).create().startCommand(0, 1);
        // Waits until the latitude 31.2304 and an address reach the server's driver record.
        assertTrue(AppRunner.waitFor(() -> driver.latitude == 31.2304 && driver.address != null));
        assertEquals("上海市黄浦区人民大道200号", driver.address);

        main.findViewById(R.id.take_btn_Offline).performClick();
        // Going offline asks for confirmation first. The positive button sets lineStatus back to 0
        // and returns to the home page.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确定下线？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.waitFor(() -> shown(main) instanceof NewHomeFragment));
        assertEquals(0, driver.lineStatus);
        assertEquals("您已下线，回家路上请注意交通安全", spoken());
    }

    /**
     * Adds a trip for the signed-in driver with one two-seat passenger, whose trade number is P
     * plus the trip's, departing at 08:00 on the given date.
     */
    static State.Trip trip(String tradeNo, int status, String date) {
        State.Trip trip = new State.Trip();
        trip.driverTradeNo = tradeNo;
        trip.driverPhone = "13800138000";
        trip.strokeStatus = status;
        trip.startCity = "上海市";
        trip.endCity = "苏州市";
        trip.departureTime = date + " 08:00:00";
        State.Passenger passenger = new State.Passenger();
        passenger.passengerTradeNo = "P" + tradeNo;
        passenger.name = "李女士";
        passenger.seats = 2;
        trip.passengers.add(passenger);
        ApiServer.state.trips.add(trip);
        return trip;
    }

    @Test
    public void tripWindowFollowsTheTripStatus() throws Exception {
        driver.lineStatus = 1;
        State.Trip trip = trip("D1", 6, "2026-12-15");
        // Trip status 6, with its passenger at status 2, shows the pick-up title and a count of
        // one picked-up passenger, and hides the offline button.
        trip.passengers.get(0).status = 2;
        MainActivity main = open(TakeOrdersFragment.class);
        assertTrue(AppRunner.waitFor(() -> text(main, R.id.monitor_title).equals("正在接驾中")));
        assertEquals("请点击浮窗，处理未完成订单", text(main, R.id.take_wait_order));
        assertEquals("已接到1位乘客", text(main, R.id.monitor_time));
        assertEquals(View.GONE, main.findViewById(R.id.take_btn_Offline).getVisibility());

        // Settling lets the first trip request finish before the status change, so the refresh
        // below is what shows status 5.
        AppRunner.settle();
        trip.strokeStatus = 5;
        main.findViewById(R.id.layout_refresh_orders).performClick();
        assertTrue(AppRunner.waitFor(() -> text(main, R.id.monitor_title).equals("已确认发车")));
        assertEquals("还未有乘客支付", text(main, R.id.monitor_time));
        // Tapping the window opens OrderDetailActivity for the trip's driverTradeNo.
        main.findViewById(R.id.layout_window).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dalraro.pcsj.ui.OrderDetailActivity", detail.getComponent().getClassName());
        assertEquals("D1", detail.getStringExtra("driverTradeNo"));
    }

    @Test
    public void ordersTabGroupsTripsByDateAndRefreshes() throws Exception {
        trip("D1", 7, "2026-12-14");
        trip("D2", 1, "2026-12-15");
        MainActivity main = open(NewHomeFragment.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_dashboard);
        assertTrue(AppRunner.waitFor(() -> shown(main) instanceof OrdersFragment));
        ListView list = main.findViewById(R.id.home_order_list);
        // Two trips on two dates give two groups, with the later date first.
        assertTrue(AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        View day = list.getAdapter().getView(0, null, list);
        assertEquals("2026-12-15", ((TextView) day.findViewById(R.id.item_order_date)).getText().toString());
        ListView children = day.findViewById(R.id.item_child);
        View row = children.getAdapter().getView(0, null, children);
        assertEquals("订单编号：D2", ((TextView) row.findViewById(R.id.item_order_id)).getText().toString());
        assertEquals("2人", ((TextView) row.findViewById(R.id.item_order_person)).getText().toString());
        TextView status = row.findViewById(R.id.item_order_desc);
        // Trip status 1 shows as unfinished in colorAccent.
        assertEquals("未完成", status.getText().toString());
        assertEquals(main.getColor(R.color.colorAccent), status.getCurrentTextColor());

        trip("D3", 1, "2026-12-16");
        View refresh = main.findViewById(R.id.refresh_list);
        long t = android.os.SystemClock.uptimeMillis();
        // A down, a 390 px drag downward and an up, all at the same timestamp, trigger
        // pull-to-refresh, which reloads and picks up trip D3.
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 10, 400, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 400, 0));
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getCount() == 3));

        // The row view was built earlier from the adapter, yet its click still opens trip D2.
        row.findViewById(R.id.item_Relative).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dalraro.pcsj.ui.OrderDetailActivity", detail.getComponent().getClassName());
        assertEquals("D2", detail.getStringExtra("driverTradeNo"));
    }

    @Test
    public void noOrdersSaysSo() throws Exception {
        MainActivity main = open(NewHomeFragment.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_dashboard);
        // With no trips, the orders tab shows the empty-list toast.
        assertTrue(AppRunner.waitFor(() -> "您暂时还没有订单哦".equals(AppRunner.toast())));
    }

    @Test
    public void userCenterShowsTheDriverAndOpensItsEntries() throws Exception {
        // sex 0 is shown as female.
        driver.sex = 0;
        MainActivity main = open(NewHomeFragment.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_person);
        assertTrue(AppRunner.waitFor(() -> shown(main) instanceof UserCenterFragment));
        assertEquals("张师傅", text(main, R.id.user_name));
        assertEquals("女", text(main, R.id.user_sex));
        assertEquals("13800138000", text(main, R.id.user_phone));

        // The route entry needs both certifications, which this driver lacks, so it only shows a
        // toast.
        main.findViewById(R.id.user_route_right).performClick();
        assertEquals("请先实名认证和车主认证", AppRunner.toast());
        main.findViewById(R.id.user_wallet_right).performClick();
        Intent wallet = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dalraro.pcsj.ui.MyWalletActivity", wallet.getComponent().getClassName());
        assertEquals(Routes.WALLET_URL, wallet.getStringExtra("url"));
        main.findViewById(R.id.user_center_right).performClick();
        assertEquals("com.dalraro.pcsj.ui.UserInfoActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.user_authentic_right).performClick();
        assertEquals("com.dalraro.pcsj.ui.CertificationActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.title_right).performClick();
        assertEquals("com.dalraro.pcsj.ui.MySettingActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static void push(String action, String json) {
        // The JSON travels under the cn.jpush.android.EXTRA key of the broadcast, and idling runs
        // the receiver's main-thread work.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra("cn.jpush.android.EXTRA", json));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void startAsksPermissionsSetsTheAliasAndFollowsPushes() throws Exception {
        MainActivity main = open(NewHomeFragment.class);
        // Starting the home requests permissions including CAMERA and sets the push alias to the
        // driver's phone.
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.CAMERA"));
        assertEquals("13800138000", AppRunner.stubField("cn.jpush.android.api.JPushInterface", "alias"));

        // A received notifyType 101 opens OrderMapActivity with status 100 and speaks the
        // new-order prompt. Opened types 103 and 105 lead to the order detail and back to
        // MainActivity.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"notifyType\":101,\"driverTradeNo\":\"D1\",\"passengerTradeNo\":\"P1\"}");
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dalraro.pcsj.ui.OrderMapActivity", map.getComponent().getClassName());
        assertEquals(100, map.getIntExtra("status", 0));
        assertEquals("示例约车，您有新订单啦", spoken());
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"notifyType\":103,\"driverTradeNo\":\"D1\"}");
        assertEquals("com.dalraro.pcsj.ui.OrderDetailActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"notifyType\":105}");
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // After the UI-hidden trim and a settle, a disabled record plus notifyType 108 switches
        // the home to the banned page.
        RuntimeEnvironment.getApplication().onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        AppRunner.settle();
        driver.driverIsEnable = 0;
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"notifyType\":108}");
        assertTrue(AppRunner.waitFor(() -> shown(main) instanceof AccountBannedFragment));
    }
}
