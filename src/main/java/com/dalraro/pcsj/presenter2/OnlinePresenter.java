/*
 * Presenter for the home fragment's online side: it shows the current time in the timer text on
 * every resume, wires the clock layout to requestOnline on the view's presenter, and goOnline
 * records line status 1 in SettingStore and broadcasts a type 1 PushMessage.
 */
package com.dalraro.pcsj.presenter2;

import android.util.Log;

import com.dalraro.library.EventManager;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.bean.TripStatusCount;
import com.dalraro.pcsj.fragment.NewHomeFragment;
import com.dalraro.pcsj.helper.DatePickerHelper;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.push.PushMessage;

public class OnlinePresenter extends BasePresenter<NewHomeFragment> {

    private TripStatusCount order;

    protected OnlinePresenter(NewHomeFragment newHomeFragment) {
        super(newHomeFragment);
    }

    public void setStatusText(String status) {
        ViewUtils.setText(getView().getLocationText(), status);
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Runs on every resume, so the timer text is refreshed when the fragment comes back.
        showTimer(DatePickerHelper.currentTime());
    }


    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getLocationText(), new NoOpClickListener(this));
        ViewUtils.setOnClick(getView().getClockLayout(), new OnlineStatusClickListener(this));


    }

    public void goOnline() {
        // Stored before posting, so subscribers that read SettingStore already see 1.
        SettingStore.getInstance().setLineStatus(1);
        PushMessage pushMessage = new PushMessage();
        pushMessage.type = 1;
        EventManager.getInstance().post(pushMessage);
        Log.e("TAG", "___上线成功LineStatus: " + SettingStore.getInstance().getLineStatus());
    }

    public void showTimer(String time) {
        Log.e("TAG", "TimerData: " + time);
        getView().getTimerText().setText(time);
    }
}
