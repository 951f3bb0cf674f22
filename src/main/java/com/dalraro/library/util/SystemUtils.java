/*
 * Static lookups of device identifiers, brand and model, network state, and screen and status bar
 * sizes. Each reads system services or resources obtained through AppContext.
 */
package com.dalraro.library.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

public class SystemUtils {

    public static String getDeviceId(Context context) {
        String deviceId = "";
        // Without READ_PHONE_STATE granted, the telephony service is not queried and the initial
        // empty value is returned.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = AppContext.getTelephonyManager();
            deviceId = telephonyManager.getDeviceId();
        }
        return deviceId;
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // No active network counts as disconnected.
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo nwInfo = getActiveNetworkInfo();
        // Checks only the network type, not whether it is connected.
        return nwInfo != null && nwInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getAndroidId() {
        String androidId = "";
        // Any exception from the lookup is printed and the empty default is returned.
        try {
            androidId = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    public static String getBrand() {
        try {
            return Build.BRAND;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getModel() {
        try {
            return Build.MODEL;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getScreenHeight() {
        return getScreenSize().y;
    }

    public static Point getScreenSize() {
        // Size comes from Display.getSize on the default display of AppContext's window manager,
        // filled into a new Point.
        Point point = new Point();
        getDisplay().getSize(point);
        return point;
    }

    public static int getScreenWidth() {
        return getScreenSize().x;
    }

    public static int getStatusBarHeight() {
        try {
            Resources resources = AppContext.getResources();
            // Looks up the framework's status_bar_height dimension. An id of 0 or a
            // NotFoundException falls through to a fixed fallback.
            int resourceId = resources.getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // The fallback is 24dp from API 23 on and 25dp below, converted to pixels, so at density 2
        // on API 23 that is 48px.
        int px = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 24 : 25;

        return DensityUtils.dp2px(px);
    }

    private static Display getDisplay() {
        WindowManager wm = AppContext.getWindowManager();
        return wm.getDefaultDisplay();
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = AppContext.getConnectivityManager();
        return cm.getActiveNetworkInfo();
    }
}
