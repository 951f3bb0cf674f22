package server;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * SMS codes, login and the agreement page. A code is one use and expires after five minutes;
 * logging in creates the driver of a new phone and a session token.
 */
class StartEndpoints {
    static final long CODE_LIFETIME = 5 * 60 * 1000L;
    private static final Random random = new Random();

    static void register() {
        ApiServer.routes.put("/sms/send", StartEndpoints::sendCode);
        ApiServer.routes.put("/sms/login", StartEndpoints::login);
        ApiServer.routes.put("/pages/agreement.html",
                request -> new ApiServer.Page("软件使用协议", "<p>司机在使用本软件前，应阅读并同意本协议。</p>"));
    }

    static Object sendCode(ApiServer.Request request) {
        String phone = request.get("phone");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            return ApiServer.envelope(1000, "手机号格式不正确", null);
        }
        State.SmsCode code = new State.SmsCode();
        code.code = String.format("%04d", random.nextInt(10000));
        code.expiresAt = System.currentTimeMillis() + CODE_LIFETIME;
        ApiServer.state.codes.put(phone, code);
        // The code is only printed to standard output, so no text message reaches the phone as it
        // would from a real SMS service.
        System.out.println("[server] SMS code for " + phone + ": " + code.code);
        return ApiServer.envelope(ApiServer.OK, "验证码已发送", null);
    }

    static Object login(ApiServer.Request request) {
        State state = ApiServer.state;
        String phone = request.get("phone");
        State.SmsCode code = state.codes.get(phone);
        if (code == null || code.expiresAt < System.currentTimeMillis()) {
            state.codes.remove(phone);
            return ApiServer.envelope(1001, "验证码已过期，请重新获取", null);
        }
        if (!code.code.equals(request.get("code"))) {
            return ApiServer.envelope(1002, "验证码错误", null);
        }
        state.codes.remove(phone);
        if (!state.drivers.containsKey(phone)) {
            State.Driver driver = new State.Driver();
            driver.userId = "u" + state.nextUserId++;
            driver.mobile = phone;
            state.drivers.put(phone, driver);
        }
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, phone);
        Map<String, Object> data = new HashMap<>();
        data.put("token", token);
        return ApiServer.envelope(ApiServer.OK, "登录成功", data);
    }
}
