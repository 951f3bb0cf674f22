package com.dalraro.library.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalraro.library.config.AppConfigManager;

import java.io.File;

/**
 * The application context that AppConfigManager.attachApplication stored, and what is read
 * through it.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return AppConfigManager.getInstance().getApplication();
    }

    public static AssetManager getAssets() {
        return getContext().getAssets();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * With its activities listed, which the route scan reads; null when it cannot be read.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.logData(e);
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context != null ? context : getContext());
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static Uri getUriForFile(String authority, File file) {
        return FileProvider.getUriForFile(getContext(), authority, file);
    }
}
