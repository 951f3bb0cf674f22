/*
 * Started service that runs an AMap location client. start and stop wrap startService and
 * stopService, passing a flag that chooses either a single fix or repeated fixes every five
 * minutes. Each start command discards any existing client and builds a new one with the current
 * flag, so the most recent start wins. Successful fixes are wrapped in PlaceInfo and handed to
 * ThreadUtils.execute as a LocationStartTask; failures are only logged.
 */
package com.dalraro.pcsj.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalraro.library.ThreadUtils;
import com.dalraro.library.util.DebugLog;
import com.dalraro.pcsj.bean.PlaceInfo;

public class LocationService extends Service implements AMapLocationListener {
    private AMapLocationClient locationClient;
    private int retryCount = 0;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; callers control it only through start and stop.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the client, then clears the reference so startLocating finds nothing
        // to start.
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.onDestroy();
            this.locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success. Any other code is logged with its info and nothing is
            // dispatched; a null location is ignored.
            if (amapLocation.getErrorCode() == 0) {
                ThreadUtils.execute(new LocationStartTask(this, new PlaceInfo(amapLocation)));
                return;
            }
            DebugLog.logData("\u5b9a\u4f4d\u5931\u8d25\uff1a" + amapLocation.getErrorCode() + "---" + amapLocation.getErrorInfo());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Defaults to a single fix when the intent is null, which is how the system restarts a
        // START_STICKY service.
        boolean once = true;
        if (intent != null) {
            once = intent.getBooleanExtra("flag", true);
        }
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.onDestroy();
            this.locationClient = null;
        }
        if (this.locationClient == null) {
            this.locationClient = new AMapLocationClient(getApplicationContext());
            this.locationClient.setLocationListener(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            DebugLog.logData("once:" + once);
            option.setOnceLocation(once);
            if (!once) {
                // 300000 ms is five minutes between fixes; the interval is only set in continuous
                // mode.
                option.setInterval(300000L);
            }
            option.setNeedAddress(true);
            option.setHttpTimeOut(30000L);
            // With the cache disabled, fixes are not served from stored results; the HTTP timeout
            // is 30000 ms.
            option.setLocationCacheEnable(false);
            this.locationClient.setLocationOption(option);
        }
        startLocating();
        return START_STICKY;
    }

    public static void start(Context context, boolean once) {
        DebugLog.logData("\u542f\u52a8\u5b9a\u4f4d\u670d\u52a1 by " + context);
        if (context != null) {
            Intent intent = new Intent(context, LocationService.class);
            intent.putExtra("flag", once);
            context.startService(intent);
        }
    }

    public static void stop(Context context) {
        DebugLog.logData("\u505c\u6b62\u5b9a\u4f4d\u670d\u52a1 by " + context);
        if (context != null) {
            context.stopService(new Intent(context, LocationService.class));
        }
    }

    private void startLocating() {
        if (this.locationClient != null) {
            DebugLog.logData("LocationService:\u542f\u52a8\u5b9a\u4f4d");
            this.locationClient.startLocation();
        }
    }
}
