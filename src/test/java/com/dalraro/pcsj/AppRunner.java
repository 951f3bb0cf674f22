/*
 * Shared helpers for the Robolectric tests. startServer brings up ApiServer with an empty State,
 * and signIn seeds a driver and its token both on the server and in the app's store. The waiting
 * methods poll the main looper, the app's background thread and the OkHttp dispatcher behind
 * ApiClient. Server answers arrive on the main looper, so tests pair an action with waitFor and
 * end with settle, which makes calls in flight finish inside the test that started them.
 */
package com.dalraro.pcsj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalraro.library.ThreadUtils;
import com.dalraro.library.net.ApiClient;
import com.dalraro.pcsj.helper.SettingStore;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

import server.ApiServer;
import server.State;

/**
 * Test helpers: the backend stand-in with a fresh state, waiting for background work and server
 * answers, following started activities, and reading the last toast.
 */
public final class AppRunner {
    private AppRunner() {
    }

    public static void startServer() throws Exception {
        ApiServer.start(null);
        // Replacing the state after start gives every test empty maps, whatever an earlier test
        // left on the server.
        ApiServer.state = new State();
        awaitBackground();
    }

    /** A driver signed in on the server and in the app's store, as after login. */
    public static State.Driver signIn(String phone) {
        State.Driver driver = new State.Driver();
        driver.userId = "u" + phone;
        driver.mobile = phone;
        driver.name = "张师傅";
        ApiServer.state.drivers.put(phone, driver);
        // The token key, "token-" plus the phone, maps back to the phone on the server and is also
        // stored in the app, so authenticated calls resolve to this driver.
        ApiServer.state.tokens.put("token-" + phone, phone);
        SettingStore.getInstance().markFirstOpenDone();
        SettingStore.getInstance().setPhone(phone);
        SettingStore.getInstance().setToken("token-" + phone);
        return driver;
    }

    /** Reads a static field of a stand-in (what it keeps, such as the push alias). */
    public static Object stubField(String className, String field) throws Exception {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    /** Lets the server answers in flight land now (and in this test, not in the next one's setup). */
    public static void settle() throws Exception {
        Field field = ApiClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        // The dispatcher is reached through ApiClient's private retrofit field, and the cast
        // requires its call factory to be an OkHttpClient.
        Dispatcher calls = ((OkHttpClient) ((Retrofit) field.get(ApiClient.getInstance())).callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits until the tasks queued on the app's background thread so far (route scan) ran. */
    public static void awaitBackground() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // The latch task is queued behind the earlier tasks, so its count-down means those tasks
        // ran. The await result is ignored, so after 5 seconds the method returns either way.
        ThreadUtils.execute(latch::countDown);
        latch.await(5, TimeUnit.SECONDS);
    }

    /** Idles the main looper until the condition holds (server answers land there), at most 5 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of idling plus a 10 ms sleep bound the wait at about 5 seconds. False means
        // the condition never held, so callers wrap the call in assertTrue when the result
        // matters.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Launches the activity that the given one started last, or returns null when none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so a later call on the same activity sees a
        // different start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the returned screen is
        // already laid out.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String toast() {
        // The text comes from the toast_message view inside the toast's custom layout, not from
        // the toast's own text.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }
}
