/*
 * Registers account paths in the shared route table. Most are wrapped by signedIn, so each handler
 * gets the driver of the request's session. Each preset avatar PNG is redrawn by disc on every
 * fetch, and avatarUrl points back at this server's own port. Binding refuses an openId already
 * held by another driver; unbinding clears all three WeChat fields. setAvatar accepts digits from
 * 1 to COLOURS.length only, so "9" is refused with eight colours. Feedback is appended with the
 * driver's mobile and the current millis. The wallet page needs no session: its script gets the
 * token over the bridge and posts it to /user/info.
 */
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Account: the user's profile, the WeChat account bound to it, the preset avatars (pictures it
 * draws and serves) and setting one, feedback, and the wallet page with its JsBridge calls.
 */
class AccountEndpoints {
    /** The preset avatars' colours; avatar i+1 is a disc of COLOURS[i]. */
    static final int[] COLOURS = {0xFF5B45, 0x3F8CFF, 0x2DB84D, 0xFFB400, 0x8E5BFF, 0x00B5C8, 0xFF6FA8, 0x7A7A7A};

    static void register() {
        Map<String, ApiServer.Endpoint> routes = ApiServer.routes;
        routes.put("/user/info", ApiServer.signedIn(MainEndpoints::status));
        routes.put("/user/wechat/bind", ApiServer.signedIn(AccountEndpoints::bind));
        routes.put("/user/wechat/unbind", ApiServer.signedIn(AccountEndpoints::unbind));
        routes.put("/user/avatars", ApiServer.signedIn(AccountEndpoints::avatars));
        routes.put("/user/avatar", ApiServer.signedIn(AccountEndpoints::setAvatar));
        for (int id = 1; id <= COLOURS.length; id++) {
            final int colour = COLOURS[id - 1];
            routes.put("/avatars/" + id + ".png", request -> disc(colour));
        }
        routes.put("/feedback", ApiServer.signedIn(AccountEndpoints::feedback));
        routes.put("/pages/wallet.html", request -> new ApiServer.Page("我的钱包", WALLET));
    }

    static Object bind(State.Driver driver, ApiServer.Request request) {
        String openId = request.get("openId");
        if (openId == null || openId.isEmpty()) {
            return ApiServer.envelope(1100, "微信授权信息不完整", null);
        }
        for (State.Driver other : ApiServer.state.drivers.values()) {
            if (other != driver && openId.equals(other.uniqueId)) {
                return ApiServer.envelope(1101, "该微信已绑定其他账号", null);
            }
        }
        driver.uniqueId = openId;
        driver.wxName = request.get("wxName");
        driver.wxPhoto = request.get("wxPhoto");
        return ApiServer.envelope(ApiServer.OK, "绑定成功", null);
    }

    static Object unbind(State.Driver driver, ApiServer.Request request) {
        if (driver.uniqueId == null || driver.uniqueId.isEmpty()) {
            return ApiServer.envelope(1102, "尚未绑定微信", null);
        }
        driver.uniqueId = null;
        driver.wxName = null;
        driver.wxPhoto = null;
        return ApiServer.envelope(ApiServer.OK, "解绑成功", null);
    }

    static String avatarUrl(int id) {
        return "http://127.0.0.1:" + ApiServer.PORT + "/avatars/" + id + ".png";
    }

    static Object avatars(State.Driver driver, ApiServer.Request request) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int id = 1; id <= COLOURS.length; id++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("avatar", avatarUrl(id));
            items.add(item);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("avatarInfo", items);
        return ApiServer.envelope(ApiServer.OK, "", data);
    }

    static Object setAvatar(State.Driver driver, ApiServer.Request request) {
        String id = request.get("avatarId");
        if (id == null || !id.matches("\\d+") || Integer.parseInt(id) < 1 || Integer.parseInt(id) > COLOURS.length) {
            return ApiServer.envelope(1103, "请选择头像", null);
        }
        driver.avatar = avatarUrl(Integer.parseInt(id));
        return ApiServer.envelope(ApiServer.OK, "修改成功", null);
    }

    static byte[] disc(int colour) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(colour));
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static Object feedback(State.Driver driver, ApiServer.Request request) {
        String content = request.get("content");
        if (content == null || content.trim().isEmpty()) {
            return ApiServer.envelope(1104, "请写下您的宝贵意见", null);
        }
        State.Feedback feedback = new State.Feedback();
        feedback.phone = driver.mobile;
        feedback.content = content;
        feedback.time = System.currentTimeMillis();
        ApiServer.state.feedback.add(feedback);
        return ApiServer.envelope(ApiServer.OK, "提交成功", null);
    }

    /**
     * The wallet page: asks the app for the phone and the session token over the bridge, loads the
     * balance with the token (an expired session is reported back through tokenInvalid), and
     * opens the coupons through gotocoupon.
     */
    static final String WALLET = "<p>余额：<span id=\"balance\">--</span> 元</p>"
            + "<p>手机号：<span id=\"tel\"></span></p>"
            + "<p><a href=\"#\" onclick=\"call('gotocoupon', '', function () {}); return false;\">我的优惠券</a></p>"
            + "<p id=\"message\"></p>"
            + "<script>"
            + "var answers = {}, next = 0;"
            + "function call(name, data, callback) { var id = 'cb' + (next++); answers[id] = callback;"
            + " WebViewJavascriptBridge.callHandler(name, data, id); }"
            + "function WebViewJavascriptBridge_onResponse(id, data) { var f = answers[id]; delete answers[id]; if (f) f(data); }"
            + "function WebViewJavascriptBridge_onMessage(data) { document.getElementById('message').textContent = data; }"
            + "call('getTel', '', function (tel) { document.getElementById('tel').textContent = tel; });"
            + "call('getToken', '', function (token) {"
            + " var x = new XMLHttpRequest(); x.open('POST', '/user/info'); x.setRequestHeader('token', token);"
            + " x.onload = function () { var r = JSON.parse(x.responseText);"
            + "  if (r.code != " + ApiServer.OK + ") { call('tokenInvalid', r.message, function () {}); return; }"
            + "  document.getElementById('balance').textContent = r.data.userInfo.wallet.toFixed(2); };"
            + " x.send(); });"
            + "</script>";
}
