/*
 * Tests LoginActivity against ApiServer: the submit button's colour, local phone checks, the 30
 * second resend countdown, rejected and accepted codes, the back key and the logout intent. Each
 * test gets a fresh server and screen. sendCode requests a real code and reads it from the
 * server's state, so a login test can use it.
 */
package com.dalraro.pcsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.LoginActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Kept so a test can deliver a new intent to the same running activity.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;
    private EditText phone;
    private EditText code;
    private CheckBox agree;
    private Button submit;

    @After
    public void finish() throws Exception {
        AppRunner.settle();
    }

    @Before
    public void start() throws Exception {
        AppRunner.startServer();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
        phone = login.findViewById(R.id.et_phone);
        code = login.findViewById(R.id.et_verify_code);
        agree = login.findViewById(R.id.ck_agree);
        submit = login.findViewById(R.id.btn_login);
    }

    private String sendCode(String number) throws Exception {
        phone.setText(number);
        login.findViewById(R.id.tv_send_code).performClick();
        // The server holds the code once the request has been answered, which the sent toast
        // marks.
        AppRunner.waitFor(() -> "验证码已发送".equals(AppRunner.toast()));
        return ApiServer.state.codes.get(number).code;
    }

    @Test
    public void submitTurnsActiveOnlyWithPhoneCodeAndAgreement() {
        phone.setText("13800138000");
        // A three-digit code keeps submit grey, and a tap only shows the info toast; four digits
        // with phone and agreement turn it white.
        code.setText("123");
        agree.setChecked(true);
        assertEquals(login.getColor(R.color.color_gray), submit.getCurrentTextColor());
        submit.performClick();
        assertEquals(login.getString(R.string.toast_login_info), AppRunner.toast());

        code.setText("1234");
        assertEquals(login.getColor(R.color.color_white), submit.getCurrentTextColor());
        agree.setChecked(false);
        assertEquals(login.getColor(R.color.color_gray), submit.getCurrentTextColor());
    }

    @Test
    public void invalidPhoneSendsNoCode() {
        // The number has eleven digits but is rejected locally, so no request reaches the server
        // and its code map stays empty.
        phone.setText("12345678901");
        login.findViewById(R.id.tv_send_code).performClick();
        assertEquals(login.getString(R.string.toast_phone), AppRunner.toast());
        assertTrue(ApiServer.state.codes.isEmpty());
    }

    @Test
    public void sendingTheCodeCountsDownThirtySeconds() throws Exception {
        TextView send = login.findViewById(R.id.tv_send_code);
        sendCode("13800138000");
        // The countdown starts at 30s. 29.5 seconds later it shows 1s, and one more second
        // restores the retry text and enables the button.
        assertEquals("30s", send.getText().toString());
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29500));
        assertEquals("1s", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(login.getString(R.string.txt_retry_code), send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStoresNothing() throws Exception {
        String sent = sendCode("13800138000");
        // Picks a code that differs from the one sent, whatever that code was.
        code.setText(sent.equals("0000") ? "1111" : "0000");
        agree.setChecked(true);
        submit.performClick();
        // A dialog is shown while the login request runs and closed when the server's error
        // arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppRunner.waitFor(() -> "验证码错误".equals(AppRunner.toast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // An empty token means nothing was stored.
        assertEquals("", SettingStore.getInstance().getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginStoresTheSessionAndLeaves() throws Exception {
        code.setText(sendCode("13800138000"));
        agree.setChecked(true);
        submit.performClick();
        assertTrue(AppRunner.waitFor(() -> !SettingStore.getInstance().getToken().isEmpty()));
        assertEquals("13800138000", SettingStore.getInstance().getPhone());
        // Each test starts with an empty server state, so the only token issued is the one the app
        // stored; the used code is removed from the server.
        assertEquals(ApiServer.state.tokens.keySet().iterator().next(), SettingStore.getInstance().getToken());
        assertNull(ApiServer.state.codes.get("13800138000"));
    }

    @Test
    public void firstBackWarnsAndLogoutIntentSaysSo() {
        // onKeyDown returns true, so the first back press is consumed and only warns.
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(login.getString(R.string.toast_exit_info), AppRunner.toast());
        // A new intent with EXIT set to SINGLETASK makes the running login screen show the logout
        // toast.
        controller.newIntent(new Intent().putExtra("EXIT", "SINGLETASK"));
        assertEquals("您已成功退出登录", AppRunner.toast());
    }
}
