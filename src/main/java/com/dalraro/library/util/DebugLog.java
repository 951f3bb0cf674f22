package com.dalraro.library.util;

import android.util.Log;

import com.dalraro.library.config.AppConfigManager;

/**
 * Logcat output by area, only while AppConfig's log flag is on.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void logData(Object msg) {
        log("data", msg);
    }

    public static void logRoute(Object msg) {
        log("route", msg);
    }

    public static void logHttp(Object msg) {
        log("http", msg);
    }

    public static void logPresenter(Object msg) {
        log("presenter", msg);
    }

    private static void log(String tag, Object msg) {
        if (AppConfigManager.getInstance().isLogEnabled()) {
            if (msg instanceof Throwable) {
                Log.e(tag, String.valueOf(msg), (Throwable) msg);
            } else {
                Log.d(tag, String.valueOf(msg));
            }
        }
    }
}
