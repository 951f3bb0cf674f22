/*
 * Checks that the agreement link on the login screen opens H5Activity on the agreement URL with
 * JavaScript enabled. It also checks that the page's bridge answers a getToken call with the
 * stored token. The bridge object is taken from the WebView shadow, and its callHandler method is
 * invoked by reflection, as page script would call it. The answer comes back as evaluated
 * JavaScript.
 */
package com.dalraro.pcsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dalraro.pcsj.api.Routes;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.H5Activity;
import com.dalraro.pcsj.ui.LoginActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class H5Test {
    @Test
    public void agreementOpensInTheBridgePage() throws Exception {
        AppRunner.startServer();
        SettingStore.getInstance().setToken("t1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_read_agreement).performClick();
        H5Activity h5 = AppRunner.follow(login);
        WebView web = h5.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(Routes.SOFTWARE_AGREEMENT_URL, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        Object bridge = shadow.getJavascriptInterface("WebViewJavascriptBridge");
        Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        // The arguments are handler name, data and callback id; the response names the callback id
        // c1 and carries the token t1 stored above.
        call.invoke(bridge, "getToken", "", "c1");
        // The answer is evaluated on the main looper, so the test waits for it before reading.
        AppRunner.waitFor(() -> shadow.getLastEvaluatedJavascript() != null);
        assertEquals("WebViewJavascriptBridge_onResponse(\"c1\",\"t1\")", shadow.getLastEvaluatedJavascript());

        // The title the page reports becomes the screen title.
        shadow.getWebChromeClient().onReceivedTitle(web, "软件使用协议");
        assertEquals("软件使用协议", ((android.widget.TextView) h5.findViewById(R.id.title_text)).getText().toString());
        h5.findViewById(R.id.title_back).performClick();
        assertTrue(h5.isFinishing());
    }
}
