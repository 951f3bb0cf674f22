package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's location SDK (the device's positioning cannot run here). It reports the
 * position set on this machine in the app's string setting "amap_location" (latitude, longitude,
 * province, city, city code, ad code, address, AOI name, separated by "|"), once or at the
 * option's interval, on the main thread. Without the setting, each fix reports error 12.
 * moveDevice (for the start command, which plays the phone) moves the device elsewhere.
 */
public class AMapLocationClient {
    /** Where the device is once it has moved, in the setting's format; null: the setting's place. */
    private static String devicePlace;
    /** The clients locating now. */
    private static final List<AMapLocationClient> locating = new ArrayList<>();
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
        if (!locating.contains(this)) {
            locating.add(this);
        }
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
        locating.remove(this);
    }

    /** The device moves to the place: a client locating continuously reports it at once. */
    public static void moveDevice(String place) {
        devicePlace = place;
        for (AMapLocationClient client : new ArrayList<>(locating)) {
            if (!client.option.onceLocation) {
                client.startLocation();
            }
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readFix() {
        AMapLocation location = new AMapLocation("amap");
        int id = context.getResources().getIdentifier("amap_location", "string", context.getPackageName());
        String place = devicePlace != null ? devicePlace : id == 0 ? null : context.getString(id);
        String[] parts = place == null ? new String[0] : place.split("\\|");
        if (parts.length < 8) {
            // In AMap, code 12 means the location permission is missing; here it marks a missing
            // or short setting.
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
