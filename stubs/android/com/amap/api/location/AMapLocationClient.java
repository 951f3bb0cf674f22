package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location SDK (the device's positioning cannot run here). It reports the
 * position set on this machine in the app's string setting "amap_location" (latitude, longitude,
 * province, city, city code, ad code, address, AOI name, separated by "|"), once or at the
 * option's interval, on the main thread. Without the setting, each fix reports error 12.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = new Locate();
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readFix() {
        AMapLocation location = new AMapLocation("amap");
        int id = context.getResources().getIdentifier("amap_location", "string", context.getPackageName());
        String[] parts = id == 0 ? new String[0] : context.getString(id).split("\\|");
        if (parts.length < 8) {
            location.errorCode = 12;
            location.errorInfo = "no position setting";
            return location;
        }
        location.setLatitude(Double.parseDouble(parts[0]));
        location.setLongitude(Double.parseDouble(parts[1]));
        location.province = parts[2];
        location.city = parts[3];
        location.cityCode = parts[4];
        location.adCode = parts[5];
        location.address = parts[6];
        location.aoiName = parts[7];
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private class Locate implements Runnable {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(readFix());
                if (!option.onceLocation) {
                    handler.postDelayed(this, option.interval);
                }
            }
        }
    }
}
