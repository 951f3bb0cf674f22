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
import android.widget.TextView;

import com.dalraro.pcsj.fragment.AccountBannedFragment;
import com.dalraro.pcsj.fragment.NewHomeFragment;
import com.dalraro.pcsj.fragment.OrdersFragment;
import com.dalraro.pcsj.fragment.TakeOrdersFragment;
import com.dalraro.pcsj.fragment.UserCenterFragment;
import com.dalraro.pcsj.helper.DatePickerHelper;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.LocationService;
import com.dalraro.pcsj.ui.MainActivity;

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
    private State.Driver driver;

    @Before
    public void start() throws Exception {
        AppRunner.startServer();
        driver = AppRunner.signIn("13800138000");
    }

    static Fragment shown(Activity main) {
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
        assertEquals(View.INVISIBLE, main.findViewById(R.id.title_back).getVisibility());

        navigation.setSelectedItemId(R.id.navigation_dashboard);
        assertTrue(AppRunner.waitFor(() -> shown(main) instanceof OrdersFragment));
        assertEquals("我的订单", text(main, R.id.title_text));
        assertEquals(View.GONE, main.findViewById(R.id.title_right).getVisibility());

        navigation.setSelectedItemId(R.id.navigation_person);
        assertTrue(AppRunner.waitFor(() -> shown(main) instanceof UserCenterFragment));
        assertEquals(View.VISIBLE, main.findViewById(R.id.title_right).getVisibility());

        main.onBackPressed();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void driverRecordDecidesTheHomePage() throws Exception {
        driver.driverIsEnable = 0;
        MainActivity main = open(AccountBannedFragment.class);
        assertEquals(0, SettingStore.getInstance().getEnableFlag());
        assertEquals("张师傅", SettingStore.getInstance().getUserInfo().name);

        driver.driverIsEnable = 1;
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
        ApiServer.state.version.updateDescription = "修复问题//提升速度";
        ApiServer.state.version.updateUrl = "http://127.0.0.1:18089/app.apk";
        open(NewHomeFragment.class);
        assertTrue(AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复问题\n提升速度", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.waitFor(() -> !dialog.isShowing()));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameVersionAsksNothing() throws Exception {
        open(NewHomeFragment.class);
        AppRunner.waitFor(() -> false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineHomeShowsPlaceAndClockThenGoesOnline() throws Exception {
        MainActivity main = open(NewHomeFragment.class);
        Intent locate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(LocationService.class, locate).create().startCommand(0, 1);
        assertTrue(AppRunner.waitFor(() -> text(main, R.id.home_tv_location).contains("人民大道")));
        assertEquals("上海市", SettingStore.getInstance().getLocationInfo().city);

        ((TextView) main.findViewById(R.id.home_timer)).setText("");
        main.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        AppRunner.waitFor(() -> !text(main, R.id.home_timer).isEmpty());
        assertEquals(DatePickerHelper.currentTime(), text(main, R.id.home_timer));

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
        while ((locate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && locate.getBooleanExtra("flag", true)) {
        }
        Robolectric.buildService(LocationService.class, locate).create().startCommand(0, 1);
        assertTrue(AppRunner.waitFor(() -> driver.latitude == 31.2304));
        assertEquals("上海市黄浦区人民大道200号", driver.address);

        main.findViewById(R.id.take_btn_Offline).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确定下线？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.waitFor(() -> shown(main) instanceof NewHomeFragment));
        assertEquals(0, driver.lineStatus);
        assertEquals("您已下线，回家路上请注意交通安全", spoken());
    }
}
