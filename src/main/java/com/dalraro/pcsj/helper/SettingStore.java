/*
 * Holds the app's persisted settings in one shared SpStore instance, and reads and writes each
 * value through SpStore's getValue and putValue under a fixed key. Each getter supplies its own
 * default. An unwritten key therefore reads as -1 for the two flags, an empty string for text,
 * "[]" for the two history JSON strings, true for the first-open flag, and a fresh empty object
 * for the user and the location. The instance is created lazily on the first getInstance call.
 */
package com.dalraro.pcsj.helper;

import com.dalraro.library.util.SpStore;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.bean.RoutePlan;
import com.dalraro.pcsj.bean.UserInfo;

import java.util.List;

public class SettingStore extends SpStore {
    /**
     * Created on the first getInstance call and reused after that; the private constructor keeps
     * other code from creating more instances.
     */
    private static SettingStore instance;
    private final String erweimaUrlKey = "url_erweima";
    private final String firstOpenKey = "first_open";
    private final String isEnableKey = "is_enable";
    private final String lineStatusKey = "line_status";
    private final String locationHistoryKey = "location_history";
    private final String locationInfoKey = "location_info";
    private final String orderHistoryKey = "order_history";
    private final String phoneKey = "phone";
    private final String tokenKey = "token";
    private final String userInfoKey = "userinfo";

    private SettingStore() {
    }

    public static SettingStore getInstance() {
        if (instance == null) {
            instance = new SettingStore();
        }
        return instance;
    }

    /**
     * Writes -1 to both flags, the same value their getters return for a key that was never
     * written, so after a reset both read as unset.
     */
    public void resetFlags() {
        setLineStatus(-1);
        setEnableFlag(-1);
    }

    public void setEnableFlag(int isEnable) {
        putValue(isEnableKey, isEnable);
    }

    public void setLineStatus(int status) {
        putValue(lineStatusKey, status);
    }

    public int getEnableFlag() {
        return getValue(isEnableKey, -1);
    }

    public int getLineStatus() {
        return getValue(lineStatusKey, -1);
    }

    public void setToken(String token) {
        putValue(tokenKey, token);
    }

    public PlaceInfo getLocationInfo() {
        return getValue(locationInfoKey, new PlaceInfo());
    }

    public String getLocationInfoKey() {
        // The stored (hashed) key of the location, which change listeners compare with.
        return encryptKey(locationInfoKey);
    }

    /**
     * Returns the stored text unchanged; the "[]" default means an unwritten history reads as an
     * empty JSON array rather than an empty string.
     */
    public String getOrderHistoryJson() {
        return getValue(orderHistoryKey, "[]");
    }

    public String getErweimaUrl() {
        return getValue(erweimaUrlKey, "");
    }

    public String getPhone() {
        return getValue(phoneKey, "");
    }

    public String getToken() {
        return getValue(tokenKey, "");
    }

    public UserInfo getUserInfo() {
        return getValue(userInfoKey, new UserInfo());
    }

    /**
     * Reads true until markFirstOpenDone stores false; LogoutPresenter.finishGuide makes that
     * call.
     */
    public boolean isFirstOpen() {
        return getValue(firstOpenKey, true);
    }

    public void markFirstOpenDone() {
        putValue(firstOpenKey, false);
    }

    public void setUserInfo(UserInfo user) {
        putValue(userInfoKey, user);
    }

    /**
     * Written as a list through putValue, but getOrderHistoryJson reads the same key back as a
     * String.
     */
    public void setOrderHistory(List<RoutePlan> orders) {
        putValue(orderHistoryKey, orders);
    }

    public void setErweimaUrl(String url) {
        putValue(erweimaUrlKey, url);
    }

    public void setPhone(String phoneNo) {
        putValue(phoneKey, phoneNo);
    }

    public String getLocationHistoryJson() {
        return getValue(locationHistoryKey, "[]");
    }

    /**
     * Same pattern as the order history: written as a list here, read back as a String by
     * getLocationHistoryJson.
     */
    public void setLocationHistory(List<PlaceInfo> locs) {
        putValue(locationHistoryKey, locs);
    }

    public void setLocationInfo(PlaceInfo loc) {
        putValue(locationInfoKey, loc);
    }

    @Override
    protected String getPreferenceName() {
        // The preference name this store reports to SpStore.
        return "SETTING";
    }
}
