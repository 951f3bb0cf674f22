/*
 * Converts between dp or sp and pixels using the display metrics from AppContext.
 */
package com.dalraro.library.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 转换工具类
 */
public class DensityUtils {
    /**
     * 公式：px = dp * (dpi / 160)
     */
    public static int dp2px(float dpValue) {
        // The int cast truncates: at density 1.5, 11dp gives 16.5 and returns 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, AppContext.getDisplayMetrics());
    }

    /**
     * px转dp
     */
    public static float px2dp(float pxValue) {
        final DisplayMetrics metrics = AppContext.getDisplayMetrics();
        return pxValue / metrics.density;
    }

    /**
     * sp与px同理
     */
    public static float px2sp(float pxValue) {
        final DisplayMetrics metrics = AppContext.getDisplayMetrics();
        // Divides by scaledDensity, which includes the user's font scale, unlike px2dp.
        return pxValue / metrics.scaledDensity;
    }

    /**
     * sp与px同理
     */
    public static int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, AppContext.getDisplayMetrics());
    }
}
