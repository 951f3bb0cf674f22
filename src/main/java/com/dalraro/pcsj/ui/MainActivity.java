/*
 * Home screen with a bottom navigation bar and a drawer locked shut. While it exists, it listens
 * for system time broadcasts and forwards the current time string to a single static TimeListener.
 * The receiver is registered in onCreate and unregistered in onDestroy, so the two must stay
 * paired.
 */
package com.dalraro.pcsj.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.DrawerLayout;
import android.widget.FrameLayout;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.library.util.DebugLog;
import com.dalraro.library.widget.TitleBar;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.MainPresenter;
import com.dalraro.pcsj.helper.DatePickerHelper;

@LayoutBind("app/main")
public class MainActivity extends BaseMvpActivity<MainPresenter> {
    private IntentFilter timeFilter;
    private DrawerLayout drawerLayout;
    private FrameLayout mainFrame;
    private TimeReceiver timeReceiver;
    private BottomNavigationView bottomNavigation;
    /**
     * Static, so the last listener set is shared by every MainActivity instance and stays set
     * after the activity is destroyed; setTimeListener replaces it and nothing here clears it.
     */
    static TimeListener timeListener;

    /**
     * Ignores which action arrived and always reports DatePickerHelper.currentTime(), so a tick, a
     * clock change and a time zone change look the same to the listener.
     */
    class TimeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String currentTime = DatePickerHelper.currentTime();
            DebugLog.logData("___Time:"+currentTime);
            // With no listener set, the time is only logged.
            if(timeListener!=null){
                DebugLog.logData("___TimeChange:"+currentTime);
                timeListener.onTimeChanged(currentTime);
            }
        }
    }

    private void registerTimeReceiver(){
        this.timeFilter = new IntentFilter();
        // TIME_TICK is sent every minute and only to receivers registered at runtime, as here; the
        // other two actions cover manual clock and time zone changes.
        timeFilter.addAction(Intent.ACTION_TIME_TICK);
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeReceiver = new TimeReceiver();
        registerReceiver(timeReceiver, timeFilter);
    }

    public void setTimeListener(TimeListener listener){
        timeListener = listener;
    }

    // back sends the app to the home screen instead of closing it
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must pair with unregisterReceiver in onDestroy, which throws if the receiver was never
        // registered.
        registerTimeReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册
        unregisterReceiver(this.timeReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logMessage("___onNewIntent---"+this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mainFrame is set in initViews, so this relies on the views being bound before onResume.
        logMessage("\u5f53\u524d\u542b\u6709"+mainFrame.getChildCount());
        System.out.println("\u5f53\u524d\u542b\u6709"+mainFrame.getChildCount());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    protected void initViews() {
        this.titleBar = (TitleBar) findViewById(R.id.title_bar);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.mainFrame = (FrameLayout) findViewById(R.id.frame_main);
        this.bottomNavigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        this.bottomNavigation.setItemTextAppearanceActive(R.style.bottom_selected_text);
        this.bottomNavigation.setItemTextAppearanceInactive(R.style.bottom_normal_text);

        // Locked closed, so the user cannot swipe the drawer open; it can only be opened from
        // code.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public BottomNavigationView getBottomNavigation() {
        return this.bottomNavigation;
    }

    public DrawerLayout getDrawerLayout() {
        return this.drawerLayout;
    }

    /**
     * Callback for the once-a-minute and clock-change updates; time is the string from
     * DatePickerHelper.currentTime().
     */
    public interface TimeListener{
        void onTimeChanged(String time);
    }
}
