/*
 * Runs BaseModel.request against a local HttpServer that always answers HTTP 200 but picks the
 * JSON code by path. A Config delegate treats 200 as success and records every other code it is
 * given. The tests pin the routing: success data goes to onSuccess; other codes go first to
 * handleApiError and then to onFailure, unless the app returns true; transport errors give
 * onFailure with -1 plus a toast. Before each test, Config and the application are installed in
 * AppConfigManager.
 */
package com.dalraro.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.dalraro.library.base.BaseModel;
import com.dalraro.library.config.AppConfig;
import com.dalraro.library.config.AppConfigManager;
import com.dalraro.library.json.GsonHolder;
import com.dalraro.library.net.ApiListener;
import com.dalraro.library.net.BaseResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

@RunWith(RobolectricTestRunner.class)
public class BaseModelTest {
    interface Api {
        /**
         * The path segment picks the server route, so "ok" requests /ok.
         */
        @GET("{path}")
        Call<BaseResponse<String>> get(@Path("path") String path);
    }

    /** The host app's side: success code 200; records the codes given to it and handles 403. */
    static class Config implements AppConfig {
        /**
         * Each entry is the code and message, e.g. "401 expired".
         */
        final List<String> handled = new ArrayList<>();

        public void attachApplication(Application application) {
        }

        public void onContextCreate(Context context) {
        }

        public String getBaseUrl() {
            return null;
        }

        public boolean handleApiError(int errCode, String errMsg) {
            handled.add(errCode + " " + errMsg);
            // True means the app dealt with the code; the 403 test shows the listener then hears
            // nothing.
            return errCode == 403;
        }

        public Dialog createLoadingDialog(Context context) {
            return null;
        }

        public void onContextDestroy(Context context) {
        }

        public int getSuccessCode() {
            return 200;
        }

        public void onLowMemory() {
        }

        public boolean isLogEnabled() {
            return false;
        }
    }

    static class Listener implements ApiListener<String> {
        final List<String> calls = new ArrayList<>();

        public void onSuccess(String data) {
            calls.add("success " + data);
        }

        public void onFailure(int errCode, String errMsg) {
            calls.add("failure " + errCode + " " + errMsg);
        }
    }

    private HttpServer server;
    private final Config config = new Config();
    private final Listener listener = new Listener();

    @Before
    public void start() throws Exception {
        AppConfigManager.getInstance().setDelegate(config);
        AppConfigManager.getInstance().attachApplication(RuntimeEnvironment.getApplication());
        // Port 0 lets the system choose a free port, which the tests read back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        // Any path other than /ok and /banned, such as /expired, gets code 401. The HTTP status is
        // the same for all three, so only the code in the body decides the outcome.
        String body = path.equals("/ok") ? "{\"code\":200,\"message\":\"ok\",\"data\":\"hello\"}"
                : path.equals("/banned") ? "{\"code\":403,\"message\":\"banned\",\"data\":null}"
                : "{\"code\":401,\"message\":\"expired\",\"data\":null}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The exact length is sent, so the client reads the whole body.
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private void request(int port, String path) throws InterruptedException {
        // A fresh Retrofit for each request, using the library's Gson so BaseResponse is read the
        // same way the app reads it.
        Api api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/")
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.getInstance().getGson()))
                .build().create(Api.class);
        new BaseModel().request(api.get(path), listener);
        // Polls for up to 500 rounds of 10 ms, about five seconds. Each round idles the paused
        // main looper so callbacks posted there can run, and polling stops at the first record on
        // either list.
        for (int i = 0; i < 500 && listener.calls.isEmpty() && config.handled.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void successCodeGivesTheData() throws Exception {
        request(server.getAddress().getPort(), "ok");
        assertEquals("[success hello]", listener.calls.toString());
    }

    @Test
    public void otherCodeGoesToTheAppThenToTheListener() throws Exception {
        request(server.getAddress().getPort(), "expired");
        // Polling stops as soon as handled has an entry, so this test relies on the failure being
        // recorded in the same pass.
        assertEquals("[401 expired]", config.handled.toString());
        assertEquals("[failure 401 expired]", listener.calls.toString());
    }

    @Test
    public void codeTheAppHandlesSkipsTheListener() throws Exception {
        request(server.getAddress().getPort(), "banned");
        assertEquals("[403 banned]", config.handled.toString());
        assertEquals("[]", listener.calls.toString());
    }

    @Test
    public void onlyObjectDataIsDataObject() {
        com.google.gson.Gson gson = GsonHolder.getInstance().getGson();
        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<BaseResponse<Object>>() { }.getType();
        // isDataObject holds for a JSON object in data, and not for an array or a string.
        assertEquals(true, gson.<BaseResponse<Object>>fromJson("{\"code\":200,\"data\":{\"id\":1}}", type).isDataObject());
        assertEquals(false, gson.<BaseResponse<Object>>fromJson("{\"code\":200,\"data\":[1]}", type).isDataObject());
        assertEquals(false, gson.<BaseResponse<Object>>fromJson("{\"code\":200,\"data\":\"text\"}", type).isDataObject());
    }

    @Test
    public void transportErrorShowsTheErrorToast() throws Exception {
        // Binding port 0 and then closing the socket leaves a port with nothing listening, so the
        // connection is refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        request(closed.getLocalPort(), "ok");
        assertEquals(1, listener.calls.size());
        // Only the prefix is checked, since the message after -1 comes from the transport error.
        assertEquals(true, listener.calls.get(0).startsWith("failure -1"));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals("连接错误(1001)", message.getText().toString());
    }
}
