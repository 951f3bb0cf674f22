/*
 * Connects the library's AppConfigManager singleton to this app's lifecycle. attachBaseContext
 * installs an AppDelegate and then reports that the context exists. onCreate hands over the
 * Application. The low-memory, trim and terminate callbacks all go to the manager's onLowMemory.
 */
package com.dalraro.pcsj.comm;

import android.app.Application;
import android.content.Context;

import com.dalraro.library.config.AppConfigManager;
import com.dalraro.library.util.DebugLog;
import com.dalraro.pcsj.api.AppDelegate;

/**
 * 入口文件
 */
public class App extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        DebugLog.logData("time---"+System.currentTimeMillis()+"---App");
        //初始化
        AppConfigManager.getInstance().setDelegate(new AppDelegate());
        // Runs after setDelegate, and attachBaseContext comes before onCreate in the Android
        // lifecycle, so this call always comes before attachApplication.
        AppConfigManager.getInstance().onContextCreate(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfigManager.getInstance().attachApplication(this);
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppConfigManager.getInstance().onLowMemory();
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, so this forward only runs in
        // emulated process environments.
        AppConfigManager.getInstance().onLowMemory();
    }
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Every trim level, mild or severe, goes to the same hook, and the level value is not
        // passed on.
        AppConfigManager.getInstance().onLowMemory();
    }
}
