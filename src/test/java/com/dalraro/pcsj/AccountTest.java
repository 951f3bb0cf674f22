/*
 * Drives the account screens end to end against the fake ApiServer. Each test starts the server
 * and signs in a driver, whose State.Driver fields the server answers from. A test edits the
 * driver to change what the app loads, and reads it to see what the app sent. After each test,
 * AppRunner.settle lets pending work finish. The helpers read view text, check and press dialog
 * buttons, and click after the main looper has idled.
 */
package com.dalraro.pcsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalraro.pcsj.api.Routes;
import com.dalraro.pcsj.fragment.NewHomeFragment;
import com.dalraro.pcsj.fragment.UserCenterFragment;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.AboutActivity;
import com.dalraro.pcsj.ui.GoodIdeaActivity;
import com.dalraro.pcsj.ui.LocationService;
import com.dalraro.pcsj.ui.MainActivity;
import com.dalraro.pcsj.ui.MySettingActivity;
import com.dalraro.pcsj.ui.MyWalletActivity;
import com.dalraro.pcsj.ui.SelectIconActivity;
import com.dalraro.pcsj.ui.UserInfoActivity;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import server.ApiServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The signed-in driver as the server holds it; tests edit and read it directly.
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

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks the newest dialog's message before returning the dialog for a press.
     */
    static Dialog dialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    /**
     * Works for both the framework and the support AlertDialog, then idles the main looper so the
     * button's work runs before the next assertion.
     */
    static void press(Dialog dialog, int button) {
        (dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(button)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click past the listeners' 500 ms throttle. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.findViewById(id).performClick();
    }

    /**
     * Opens MainActivity on the home fragment, selects the person item and waits until the
     * user-centre fragment is shown.
     */
    static MainActivity userCenter() throws Exception {
        MainActivity main = MainTest.open(NewHomeFragment.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_person);
        assertTrue(AppRunner.waitFor(() -> MainTest.shown(main) instanceof UserCenterFragment));
        return main;
    }

    @Test
    public void profileShowsTheServersUserAndReloadsOnResume() throws Exception {
        // With name empty the profile shows nickName; once name is set, the reload shows name
        // instead.
        driver.name = "";
        driver.nickName = "老张";
        driver.company = "顺风车队";
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = controller.get();
        assertTrue(AppRunner.waitFor(() -> text(info, R.id.tv_name).equals("老张")));
        assertEquals("个人信息", text(info, R.id.title_text));
        // The driver starts with no WeChat account bound.
        assertEquals("未绑定", text(info, R.id.tv_wx));
        assertEquals("顺风车队", text(info, R.id.tv_company));
        assertEquals("13800138000", text(info, R.id.tv_phone));

        AppRunner.settle(); // the open loads twice (create, resume): let the second answer land first
        driver.name = "张师傅";
        controller.pause().resume();
        assertTrue(AppRunner.waitFor(() -> text(info, R.id.tv_name).equals("张师傅")));
    }

    /** Not bound: WeChat authorisation, then the server binds; bound: confirm, delete, unbind. */
    @Test
    public void weChatBindsWhenUnboundAndUnbindsWhenBound() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(AppRunner.waitFor(() -> text(info, R.id.tv_wx).equals("未绑定")));
        click(info, R.id.re_wx);
        // Refusing the authorisation dialog and cancelling it each give their own toast and bind
        // nothing.
        press(dialog("拼车司机 申请获得你的昵称、头像"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("用户拒绝授权", AppRunner.toast());
        click(info, R.id.re_wx);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("授权取消", AppRunner.toast());

        click(info, R.id.re_wx);
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Waits for both sides: the server has set uniqueId, and the screen shows the driver's
        // WeChat name.
        assertTrue(AppRunner.waitFor(() -> driver.uniqueId != null && text(info, R.id.tv_wx).equals(driver.wxName)));
        assertEquals("绑定成功", AppRunner.toast());
        // The bound id is also in the user info saved in SettingStore.
        assertEquals(driver.uniqueId, SettingStore.getInstance().getUserInfo().uniqueId);

        click(info, R.id.re_wx);
        // Once bound, the same row asks for confirmation, and the server then clears uniqueId.
        press(dialog("是否解除已绑定的微信？"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppRunner.waitFor(() -> text(info, R.id.tv_wx).equals("未绑定")));
        assertNull(driver.uniqueId);
        assertEquals("解绑成功", AppRunner.toast());
    }

    @Test
    public void chosenAvatarIsSetAndShownOnTheProfile() throws Exception {
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        controller.get().findViewById(R.id.re_img).performClick();
        SelectIconActivity select = AppRunner.follow(controller.get());
        RecyclerView grid = select.findViewById(R.id.rc_icon_list);
        // The grid holds 8 icons. Waiting for more than two children makes sure position 2 has a
        // laid-out holder to click.
        assertTrue(AppRunner.waitFor(() -> grid.getAdapter().getItemCount() == 8 && grid.getChildCount() > 2));
        assertEquals("选择头像", text(select, R.id.title_text));
        View third = grid.findViewHolderForAdapterPosition(2).itemView;
        third.performClick();
        // Clicking a cell marks it as selected by showing its img_tab view.
        assertEquals(View.VISIBLE, third.findViewById(R.id.img_tab).getVisibility());
        select.findViewById(R.id.tv_save_icon).performClick();
        assertTrue(AppRunner.waitFor(select::isFinishing));
        assertEquals("修改头像成功", AppRunner.toast());
        // Position 2, the third icon, saves the avatar file named 3.png on the server's driver.
        assertEquals("http://127.0.0.1:18089/avatars/3.png", driver.avatar);

        // Resuming reloads the profile, after which the saved user info carries the new avatar.
        controller.pause().resume();
        assertTrue(AppRunner.waitFor(() -> driver.avatar.equals(SettingStore.getInstance().getUserInfo().avatar)));
    }

    /** face_setting and help_call belong to screens not in this branch; the Router drops them. */
    @Test
    public void settingsEntriesReachTheirOwnScreens() throws Exception {
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        assertEquals("设置", text(setting, R.id.title_text));
        setting.findViewById(R.id.tv_good_idea).performClick();
        // The feedback entry is checked only by the intent it starts, while About is followed and
        // its texts are read.
        assertEquals(GoodIdeaActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        setting.findViewById(R.id.tv_about).performClick();
        AboutActivity about = AppRunner.follow(setting);
        assertEquals("关于我们", text(about, R.id.title_text));
        assertEquals("当前版本:1.0", text(about, R.id.tv_version));
    }

    @Test
    public void feedbackNeedsTextAndIsStored() throws Exception {
        GoodIdeaActivity idea = Robolectric.buildActivity(GoodIdeaActivity.class).setup().get();
        assertEquals("意见反馈", text(idea, R.id.title_text));
        // Submitting empty text only shows a toast. After text is entered, the screen finishes and
        // the server stores the content.
        click(idea, R.id.btn_submit);
        assertEquals("请写下您的宝贵意见", AppRunner.toast());
        ((EditText) idea.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        click(idea, R.id.btn_submit);
        assertTrue(AppRunner.waitFor(idea::isFinishing));
        assertEquals("提交成功", AppRunner.toast());
        assertEquals("希望增加夜间模式", ApiServer.state.feedback.get(0).content);
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() throws Exception {
        MainActivity main = userCenter();
        // While signed in, the stubbed push alias holds a value, and logout must clear it.
        assertNotNull(AppRunner.stubField("cn.jpush.android.api.JPushInterface", "alias"));
        main.findViewById(R.id.title_right).performClick();
        MySettingActivity setting = AppRunner.follow(main);
        SettingStore store = SettingStore.getInstance();
        // These three values are set only so the test can see logout reset them.
        store.setErweimaUrl("http://127.0.0.1:18089/qr/u1.png");
        store.setLineStatus(1);
        store.setEnableFlag(1);
        setting.findViewById(R.id.btn_exit).performClick();
        press(dialog("确定退出？"), DialogInterface.BUTTON_POSITIVE);

        // The session keys are gone from the store, and line status and enable flag are back at
        // -1.
        for (String key : new String[]{"token", "phone", "url_erweima", "userinfo"}) {
            assertFalse(key, store.contains(key));
        }
        assertEquals(-1, store.getLineStatus());
        assertEquals(-1, store.getEnableFlag());
        assertNull(AppRunner.stubField("cn.jpush.android.api.JPushInterface", "alias"));
        // Logout also stops LocationService and finishes both the main screen and the settings
        // screen before the next screen opens.
        assertEquals(LocationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(main.isFinishing() && setting.isFinishing());
        AppRunner.follow(setting);
        assertEquals("\u60a8\u5df2\u6210\u529f\u9000\u51fa\u767b\u5f55", AppRunner.toast());
    }

    @Test
    public void walletPageAnswersItsBridgeCallsAndGoesBack() throws Exception {
        MainActivity main = userCenter();
        main.findViewById(R.id.user_wallet_right).performClick();
        MyWalletActivity wallet = AppRunner.follow(main);
        android.webkit.WebView web = wallet.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // The page loads the wallet URL with JavaScript and DOM storage on.
        assertEquals(Routes.WALLET_URL, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDomStorageEnabled());
        assertEquals("我的钱包", text(wallet, R.id.title_text));

        Object bridge = shadow.getJavascriptInterface("WebViewJavascriptBridge");
        // callHandler takes the handler name, its data and a callback id. setAccessible lets the
        // test call it even when the bridge class is not public.
        Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        // Each pair is a handler and the answer expected for it: the signed-in driver's token and
        // phone, and for tokenInvalid a text that ends with the data "x".
        String[][] cases = {{"getToken", "token-13800138000"}, {"getTel", "13800138000"}, {"tokenInvalid", "调用js返回x"}};
        for (String[] c : cases) {
            call.invoke(bridge, c[0], "x", "c");
            // The answer comes back as a JavaScript call naming callback id "c", e.g.
            // WebViewJavascriptBridge_onResponse("c","13800138000") for getTel.
            String answer = "WebViewJavascriptBridge_onResponse(\"c\",\"" + c[1] + "\")";
            assertTrue(answer, AppRunner.waitFor(() -> answer.equals(shadow.getLastEvaluatedJavascript())));
        }
        // The title bar follows the title the page reports.
        shadow.getWebChromeClient().onReceivedTitle(web, "钱包明细");
        assertEquals("钱包明细", text(wallet, R.id.title_text));

        // One Back press (down and up) goes back one page.
        for (String page : new String[]{"p1", "p2", "p3"}) {
            shadow.pushEntryToHistory(page);
        }
        // The web view's key listener is read by reflection from its listener info, since it has
        // no public getter.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(web, "getListenerInfo"), "mOnKeyListener");
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The down and up pair goes back once, not twice.
        assertEquals(1, shadow.getGoBackInvocations());
        wallet.onBackPressed();
        // Back on the activity also steps back through the web history instead of closing it.
        assertEquals(2, shadow.getGoBackInvocations());
        wallet.findViewById(R.id.title_back).performClick();
        // The back arrow in the title bar closes the screen.
        assertTrue(wallet.isFinishing());
    }
}
