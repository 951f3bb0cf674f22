/*
 * Robolectric tests for the trip tab, the common route and its QR screen, address search and the
 * city list, checked both on screen and in what reached ApiServer.state or SettingStore. Before
 * each test the server starts, a driver signs in with both auth flags set, and a current location
 * is stored that the trip form shows as its start. The helpers do one form step each: open the
 * tab, pick an address by replaying the address screen's result to the caller, choose a time,
 * bargain a price. Tests chain them in the order the form needs: start, destination, seats, time,
 * then submit.
 */
package com.dalraro.pcsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.dalraro.pcsj.MainTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.library.JsonConverter;
import com.dalraro.pcsj.api.Routes;
import com.dalraro.pcsj.bean.CityDetail;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.bean.RoutePlan;
import com.dalraro.pcsj.bean.UserInfo;
import com.dalraro.pcsj.fragment.MainFragment;
import com.dalraro.pcsj.fragment.NewHomeFragment;
import com.dalraro.pcsj.fragment.TimePickerDialogFragment;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.CommonRouteActivity;
import com.dalraro.pcsj.ui.H5Activity;
import com.dalraro.pcsj.ui.MainActivity;
import com.dalraro.pcsj.ui.RouteResultActivity;
import com.dalraro.pcsj.ui.SelectAddressActivity;
import com.dalraro.pcsj.ui.SelectCityActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.ApiServer;
import server.State;

/** Trips and routes: publishing, the common route and its QR code, address search, city list. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {
    /**
     * The server's record of the signed-in driver; tests change its auth flags before a screen
     * reads them and later read back fields the app sent, such as commonRoute.
     */
    private State.Driver driver;

    @After
    public void finish() throws Exception {
        AppRunner.settle();
    }

    @Before
    public void start() throws Exception {
        // The server must be up before signIn, which returns that server's Driver record.
        AppRunner.startServer();
        driver = AppRunner.signIn("13800138000");
        // Both flags at 1 let submit go through; submitNamesTheFirstMissingThing sets driverAuth
        // back to 0 before opening any screen.
        driver.realNameAuth = 1;
        driver.driverAuth = 1;
        PlaceInfo here = new PlaceInfo();
        here.name = "人民广场";
        here.city = "上海市";
        here.adCode = "310101";
        here.latitude = 31.2304;
        here.longitude = 121.4737;
        // Start fields show city and name joined, so this place appears as "上海市人民广场".
        SettingStore.getInstance().setLocationInfo(here);
    }

    /**
     * Starts on NewHomeFragment and then switches the bottom navigation, so the trip tab is
     * reached as a user reaches it; the wait fails the test if MainFragment never becomes the
     * shown fragment.
     */
    static MainActivity openTripTab() throws Exception {
        MainActivity main = MainTest.open(NewHomeFragment.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_trip);
        assertTrue(AppRunner.waitFor(() -> MainTest.shown(main) instanceof MainFragment));
        return main;
    }

    /** Picks the first place found for the keyword on the address screen the view opens. */
    static void pick(Activity from, int view, String keyword) throws Exception {
        from.findViewById(view).performClick();
        // Takes the address screen's start request so that it can be played here and answered; 101
        // is the code the callers expect for an address pick.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        // Built from the same intent, so the address screen sees whatever extras the caller put
        // in.
        Activity select = Robolectric.buildActivity(SelectAddressActivity.class, request.intent).setup().get();
        ((EditText) select.findViewById(R.id.et_search)).setText(keyword);
        ListView list = select.findViewById(R.id.lv);
        // Results come in after typing, not at once, so the first row is clicked only after the
        // list has one.
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getCount() > 0));
        list.performItemClick(null, 0, 0);
        // Returns the address screen's result code and intent to the caller, as the system would
        // when that screen finishes.
        shadowOf(from).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    static void click(Activity activity, int id) {
        // Runs the main-looper tasks due within the next second first, so delayed work from the
        // step before has run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    /** Confirms the first departure slot the time picker offers. */
    static void pickTime(MainActivity main) {
        click(main, R.id.tv_time);
        // Lets the picker's fragment transaction run, so its view exists when it is searched for
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TimePickerDialogFragment) {
                // The wheels are left as they open, so the first slot offered is the one
                // confirmed.
                fragment.getView().findViewById(R.id.tvConfirm).performClick();
            }
        }
    }

    /** Enters a price in the bargain dialog. */
    static void bargain(MainActivity main, String price, String hint) {
        click(main, R.id.tv_change_price);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.etThankMoney);
        // The hint is the range the dialog accepts, checked before typing while it still shows.
        assertEquals(hint, input.getHint().toString());
        input.setText(price);
        dialog.findViewById(R.id.tvEnter).performClick();
    }

    @Test
    public void publishTrip() throws Exception {
        MainActivity main = openTripTab();
        // The start field fills from the stored location asynchronously, so it is awaited before
        // the destination is picked.
        assertTrue(AppRunner.waitFor(() -> text(main, R.id.tv_start).equals("上海市人民广场")));
        pick(main, R.id.tv_end, "苏州站");
        assertTrue(AppRunner.waitFor(() -> main.findViewById(R.id.ll_price).getVisibility() == View.VISIBLE));
        // The quote appears only once both ends are known; this trip is quoted at 166.0 per seat.
        assertEquals("￥166.0/人", text(main, R.id.tv_price));

        click(main, R.id.iv_switch);
        assertEquals("苏州市苏州站", text(main, R.id.tv_start));
        assertEquals("上海市人民广场", text(main, R.id.tv_end));
        // The swap button runs an animation on itself, so a null animation means the swap was not
        // animated.
        assertNotNull(main.findViewById(R.id.iv_switch).getAnimation());

        click(main, R.id.tv_num);
        WheelPicker seats = ShadowDialog.getLatestDialog().findViewById(R.id.wpWheelPicker);
        // The seat wheel opens at position 3; choosing position 1 yields "2" below and initSeat 2
        // on the server, so the shown count is position plus one.
        assertEquals(3, seats.getCurrentItemPosition());
        seats.setSelectedItemPosition(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("2", text(main, R.id.tv_num));

        pickTime(main);
        // Day is today, tomorrow or MM-dd, then the weekday in brackets and HH:mm.
        assertTrue(text(main, R.id.tv_time).matches("(今天|明天|\\d\\d-\\d\\d)\\(星期.\\) \\d\\d:\\d\\d"));

        click(main, R.id.iv_insurancemark);
        Intent rules = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), rules.getComponent().getClassName());
        // The insurance mark opens the billing rules page in H5Activity, passed by its "url"
        // extra.
        assertEquals(Routes.CARPOOL_BILLING_RULES_URL, rules.getStringExtra("url"));

        click(main, R.id.btn_submit);
        // Submit reaches the server asynchronously, so the trip list is polled rather than read at
        // once.
        assertTrue(AppRunner.waitFor(() -> ApiServer.state.trips.size() == 1));
        State.Trip trip = ApiServer.state.trips.get(0);
        assertEquals(1, trip.strokeStatus);
        assertEquals(2, trip.initSeat);
        assertEquals(166.0, trip.price, 0);
        // The start is the station because of the swap above; the price stays 166.0 through the
        // swap.
        assertEquals("苏州站", trip.startAddress);
        // The new trip shows in the banner, and the route joins the stored recent routes.
        assertTrue(AppRunner.waitFor(() -> main.findViewById(R.id.tv_order_info).getVisibility() == View.VISIBLE));
        assertTrue(SettingStore.getInstance().getOrderHistoryJson().contains("苏州站"));
        // Any dialog opened while submitting has been closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void submitNamesTheFirstMissingThing() throws Exception {
        driver.driverAuth = 0;
        MainActivity main = openTripTab();
        // The stored user must come from the server first, so submit checks driverAuth 0 and not a
        // missing user.
        assertTrue(AppRunner.waitFor(() -> "13800138000".equals(SettingStore.getInstance().getUserInfo().mobile)));
        click(main, R.id.btn_submit);
        // With auth missing, that is reported before anything on the form.
        assertEquals("请先实名认证和车主认证", AppRunner.toast());

        UserInfo user = SettingStore.getInstance().getUserInfo();
        // Only the stored copy changes, not the server's driver, so submit decides auth from
        // SettingStore.
        user.driverAuth = 1;
        SettingStore.getInstance().setUserInfo(user);
        assertTrue(AppRunner.waitFor(() -> text(main, R.id.tv_start).equals("上海市人民广场")));
        click(main, R.id.btn_submit);
        // With auth in place the destination is the next thing reported, then the time; the seats
        // already hold their default.
        assertEquals("请选择目的地", AppRunner.toast());
        pick(main, R.id.tv_end, "苏州站");
        click(main, R.id.btn_submit);
        assertEquals("请选择出发时间", AppRunner.toast());
        // None of the three refusals sent a trip to the server.
        assertEquals(0, ApiServer.state.trips.size());
    }

    @Test
    public void priceIsChosenOnlyWithinTheRange() throws Exception {
        MainActivity main = openTripTab();
        pick(main, R.id.tv_end, "虹桥");
        // A short trip like this one has a fixed price of 30.0, so opening the bargain dialog only
        // toasts.
        assertTrue(AppRunner.waitFor(() -> text(main, R.id.tv_price).equals("￥30.0/人")));
        click(main, R.id.tv_change_price);
        assertEquals("该行程不能自主定价", AppRunner.toast());

        pick(main, R.id.tv_end, "杭州东");
        assertTrue(AppRunner.waitFor(() -> text(main, R.id.tv_price).equals("￥319.0/人")));
        // 500 is above the upper bound of 383.0, so it is refused and the 319.0 quote stays.
        bargain(main, "500", "请输入在255.0~383.0之间的价格");
        assertEquals("请输入正确的价格", AppRunner.toast());
        assertEquals("￥319.0/人", text(main, R.id.tv_price));
        // 300 lies within 255.0 to 383.0, so it replaces the quote.
        bargain(main, "300", "请输入在255.0~383.0之间的价格");
        assertEquals("￥300.0/人", text(main, R.id.tv_price));
    }

    @Test
    public void recentRoutesKeepFiveNewestFirstAndFillTheForm() throws Exception {
        List<RoutePlan> history = new ArrayList<>();
        // Five routes, oldest last, all with 3 seats, so a five-entry list is already full.
        for (String end : new String[]{"苏州站", "杭州东站", "南京南站", "北京南站", "广州南站"}) {
            RoutePlan route = new RoutePlan();
            route.start = SettingStore.getInstance().getLocationInfo();
            route.end = new PlaceInfo();
            route.end.city = "某市";
            route.end.name = end;
            route.num = 3;
            history.add(route);
        }
        SettingStore.getInstance().setOrderHistory(history);
        MainActivity main = openTripTab();
        ListView recent = main.findViewById(R.id.lv);
        assertEquals(5, recent.getAdapter().getCount());
        // Row 1 is the second route; picking it fills the end and the seat count, and then a quote
        // is asked for that route.
        recent.performItemClick(null, 1, 1);
        assertEquals("某市杭州东站", text(main, R.id.tv_end));
        assertEquals("3", text(main, R.id.tv_num));
        // The recent route's own quote lands first, so that it cannot overwrite the next one.
        assertTrue(AppRunner.waitFor(() -> main.findViewById(R.id.ll_price).getVisibility() == View.VISIBLE));

        pick(main, R.id.tv_end, "深圳北");
        pickTime(main);
        // The price awaited is the Shenzhen quote, proving it was not replaced by the earlier
        // quote of the recent route.
        assertTrue(AppRunner.waitFor(() -> text(main, R.id.tv_price).equals("￥2418.0/人")));
        click(main, R.id.btn_submit);
        assertTrue(AppRunner.waitFor(() -> ApiServer.state.trips.size() == 1));
        // The seat count taken from the recent route is what gets submitted.
        assertEquals(3, ApiServer.state.trips.get(0).initSeat);
        // After submit the list is [深圳北站, 苏州站, 杭州东站, 南京南站, 北京南站]: the new route first and the
        // oldest, 广州南站, dropped to keep five.
        assertTrue(AppRunner.waitFor(() -> recent.getAdapter().getCount() == 5
                && ((RoutePlan) recent.getAdapter().getItem(0)).end.name.equals("深圳北站")));
        assertEquals("北京南站", ((RoutePlan) recent.getAdapter().getItem(4)).end.name);
        String stored = SettingStore.getInstance().getOrderHistoryJson();
        // The stored history changes in the same way as the list.
        assertTrue(stored.contains("深圳北站") && !stored.contains("广州南站"));
    }

    @Test
    public void runningTripShowsItsBannerAndUploadsUntilItEnds() throws Exception {
        State.Trip trip = new State.Trip();
        // A trip is the driver's running trip because its driverPhone matches the signed-in
        // driver, which is enough to show the banner.
        trip.driverTradeNo = "T1";
        trip.driverPhone = driver.mobile;
        ApiServer.state.trips.add(trip);
        MainActivity main = openTripTab();
        assertTrue(AppRunner.waitFor(() -> main.findViewById(R.id.tv_order_info).getVisibility() == View.VISIBLE));

        PlaceInfo moved = SettingStore.getInstance().getLocationInfo();
        moved.latitude = 31.3;
        SettingStore.getInstance().setLocationInfo(moved);
        // A change of stored location reaches the trip's latitude on the server while the trip
        // runs.
        assertTrue(AppRunner.waitFor(() -> trip.latitude == 31.3));

        // Once the trip has ended, the server answers "isUpload":"false" and tracking stops.
        trip.strokeStatus = 7;
        // Drains the stops already recorded, so that the wait below sees only a stop made after
        // the next location change.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
        }
        moved.latitude = 31.4;
        SettingStore.getInstance().setLocationInfo(moved);
        // Once the server refuses the upload, the location change leads to a service being
        // stopped.
        assertTrue(AppRunner.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null));
    }

    @Test
    public void commonRouteSavesAndShowsItsQrCode() throws Exception {
        State.Route saved = new State.Route();
        saved.startCity = "上海市";
        saved.startAddress = "人民广场";
        saved.endCity = "苏州市";
        saved.endAddress = "苏州站";
        saved.endCode = "320508";
        saved.price = 50;
        saved.initSeat = 3;
        // The saved route is keyed by the driver's mobile, which is how the screen finds it on
        // opening.
        ApiServer.state.commonRoutes.put(driver.mobile, saved);
        Activity route = Robolectric.buildActivity(CommonRouteActivity.class).setup().get();
        assertTrue(AppRunner.waitFor(() -> text(route, R.id.tv_end).equals("苏州市苏州站")));
        assertEquals("3", text(route, R.id.tv_num));
        // The stored price 50 shows as "50.0" in the editable price field.
        assertEquals("50.0", text(route, R.id.et_price));

        pick(route, R.id.tv_start, "杭州东");
        click(route, R.id.iv_switch);
        // After the pick and the swap, the new place is the end and the old end, with its code
        // 320508, becomes the start.
        assertEquals("杭州市杭州东站", text(route, R.id.tv_end));
        ((EditText) route.findViewById(R.id.et_price)).setText("60");
        click(route, R.id.btn_submit);
        // The server's answer, the QR image's URL, is stored by the app.
        assertTrue(AppRunner.waitFor(() -> driver.commonRoute != null
                && driver.commonRoute.equals(SettingStore.getInstance().getErweimaUrl())));
        State.Route stored = ApiServer.state.commonRoutes.get(driver.mobile);
        assertEquals("杭州东站", stored.endName);
        assertEquals("320508", stored.startCode);
        // The typed price 60 replaces the stored 50 on the server.
        assertEquals(60, stored.price, 0);

        Intent result = shadowOf(route).getNextStartedActivity();
        assertEquals(RouteResultActivity.class.getName(), result.getComponent().getClassName());
        // The QR screen gets the same URL as "url" that was stored in SettingStore.
        assertEquals(driver.commonRoute, result.getStringExtra("url"));
        Activity qr = Robolectric.buildActivity(RouteResultActivity.class, result).setup().get();
        ImageView image = qr.findViewById(R.id.iv_erweima);
        // The image loads asynchronously, so saving is tried only after it is shown.
        assertTrue(AppRunner.waitFor(() -> image.getDrawable() != null));
        // With storage mounted the save can write into the external directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(qr, R.id.btn_save);
        File saved2 = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/share_qr.png");
        assertTrue(saved2.length() > 0);
        // On success the toast shows the full path of the written file.
        assertEquals(saved2.getAbsolutePath(), AppRunner.toast());
        // A file where the folder should be: nothing can be written, and the user is told so.
        File camera = saved2.getParentFile();
        // Both the file and its folder are removed before a plain file takes the folder's name.
        saved2.delete();
        camera.delete();
        assertTrue(camera.createNewFile());
        click(qr, R.id.btn_save);
        assertEquals("保存失败", AppRunner.toast());

        // The title-bar icon opens the stored QR code when the route is opened again.
        Activity again = Robolectric.buildActivity(CommonRouteActivity.class).setup().get();
        // With a QR URL stored by the save above, the title-bar icon goes straight to the QR
        // screen.
        click(again, R.id.title_right);
        assertEquals(RouteResultActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qrScreenWithoutImageFailsToSave() throws Exception {
        // Nothing is set up on the server for this QR, so the screen has no image to save.
        SettingStore.getInstance().setErweimaUrl("http://127.0.0.1:18089/route/qr.png?driver=none");
        Activity qr = Robolectric.buildActivity(RouteResultActivity.class).setup().get();
        click(qr, R.id.btn_save);
        assertEquals("保存失败", AppRunner.toast());
    }

    @Test
    public void addressSearchReturnsThePlaceAndKeepsHistory() throws Exception {
        Activity select = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        ListView list = select.findViewById(R.id.lv);
        // The history block stays hidden while no place has been picked yet.
        assertEquals(View.GONE, select.findViewById(R.id.ll_history).getVisibility());
        ((EditText) select.findViewById(R.id.et_search)).setText("站");
        // "站" matches seven places, and the first is picked.
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getCount() == 7));
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The place comes back as JSON in the "address" extra.
        PlaceInfo place = JsonConverter.getInstance().fromJson(shadowOf(select).getResultIntent().getStringExtra("address"), PlaceInfo.class);
        assertEquals("上海虹桥站", place.name);
        assertEquals("310112", place.adCode);
        assertEquals(121.3209, place.longitude, 0);

        Activity again = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        ListView history = again.findViewById(R.id.lv);
        // Picking a place stored it in history, so a new address screen shows the history block
        // with that place first.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_history).getVisibility());
        assertEquals("上海虹桥站", ((PlaceInfo) history.getAdapter().getItem(0)).name);
        click(again, R.id.tv_clear);
        assertEquals(0, history.getAdapter().getCount());
        // Clearing empties both the list and the stored JSON, which becomes an empty array.
        assertEquals("[]", SettingStore.getInstance().getLocationHistoryJson());
    }

    @Test
    public void cityListIsSortedFilteredAndReturnsTheCity() throws Exception {
        Activity city = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        ListView list = city.findViewById(R.id.lv);
        // All eight cities show before any filter, 北京 first and 深圳 last.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("北京", ((CityDetail) list.getAdapter().getItem(0)).city);
        assertEquals("深圳", ((CityDetail) list.getAdapter().getItem(7)).city);
        ((EditText) city.findViewById(R.id.et_search)).setText("州");
        // "州" leaves three cities; row 2 among them is 苏州.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        // The city screen answers with 102 instead of RESULT_OK, with the name in "city" and the
        // code in "code".
        assertEquals(102, shadowOf(city).getResultCode());
        assertEquals("苏州", shadowOf(city).getResultIntent().getStringExtra("city"));
        assertEquals("320500", shadowOf(city).getResultIntent().getStringExtra("code"));
    }
}
