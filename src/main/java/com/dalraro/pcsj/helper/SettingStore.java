package com.dalraro.pcsj.helper;

import com.dalraro.library.util.SpStore;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.bean.RoutePlan;
import com.dalraro.pcsj.bean.UserInfo;

import java.util.List;

/**
 * Preferences stored under the name "SETTING". Each getter supplies the default used when its key
 * is absent.
 */
public class SettingStore extends SpStore {
    /**
     * Created on first call, without locking.
     */
    private static SettingStore instance;
    /**
     * The methods use the same key strings written out directly, so changing a key means changing
     * both places.
     */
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

    public void resetFlags() {
        setLineStatus(-1);
        setEnableFlag(-1);
    }

    public void setEnableFlag(int isEnable) {
        putValue("is_enable", Integer.valueOf(isEnable));
    }

    public void setLineStatus(int status) {
        putValue("line_status", Integer.valueOf(status));
    }

    public int getEnableFlag() {
        // -1 means the flag was never stored.
        return getValue("is_enable", Integer.valueOf(-1)).intValue();
    }

    public int getLineStatus() {
        // -1 means no status was ever stored.
        return getValue("line_status", Integer.valueOf(-1)).intValue();
    }

    public void setToken(String token) {
        putValue("token", token);
    }

    public PlaceInfo getLocationInfo() {
        // An absent key gives a new, empty PlaceInfo.
        return getValue("location_info", new PlaceInfo());
    }

    public String getLocationInfoKey() {
        // The stored (hashed) key of the location, which change listeners compare with.
        return encryptKey("location_info");
    }

    public String getOrderHistoryJson() {
        // Defaults to "[]" so callers can always parse a list, even an empty one.
        return getValue("order_history", "[]");
    }

    public String getErweimaUrl() {
        return getValue("url_erweima", "");
    }

    public String getPhone() {
        return getValue("phone", "");
    }

    public String getToken() {
        return getValue("token", "");
    }

    public UserInfo getUserInfo() {
        return getValue("userinfo", new UserInfo());
    }

    public boolean isFirstOpen() {
        // true until markFirstOpenDone has been called.
        return getValue("first_open", Boolean.valueOf(true)).booleanValue();
    }

    public void markFirstOpenDone() {
        putValue("first_open", Boolean.valueOf(false));
    }

    public void setUserInfo(UserInfo user) {
        putValue("userinfo", user);
    }

    public void setOrderHistory(List<RoutePlan> orders) {
        // Stored as a list and read back as JSON text through getOrderHistoryJson.
        putValue("order_history", orders);
    }

    public void setErweimaUrl(String url) {
        putValue("url_erweima", url);
    }

    public void setPhone(String phoneNo) {
        putValue("phone", phoneNo);
    }

    public String getLocationHistoryJson() {
        return getValue("location_history", "[]");
    }

    public void setLocationHistory(List<PlaceInfo> locs) {
        putValue("location_history", locs);
    }

    public void setLocationInfo(PlaceInfo loc) {
        putValue("location_info", loc);
    }

    @Override
    protected String getPreferenceName() {
        return "SETTING";
    }
}
