package com.dalraro.pcsj.presenter2;

import android.util.Log;

import com.dalraro.library.MessageBus;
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
    protected void onResume() {
        super.onResume();
        String timerStr = DatePickerHelper.currentTime();
        showTimer(timerStr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        ViewUtils.setOnClick(getView().getLocationText(), new NoOpClickListener(this));
        ViewUtils.setOnClick(getView().getClockLayout(), new OnlineStatusClickListener(this));


    }

    public void goOnline() {
        SettingStore.edit2().setLineStatus(1);
        PushMessage pushMessage = new PushMessage();
        pushMessage.type = 1;
        MessageBus.getInstance().post(pushMessage);
        Log.e("TAG", "___上线成功LineStatus: " + SettingStore.edit2().getLineStatus());
    }

    public void showTimer(String timeArray) {
        Log.e("TAG", "TimerData: " + timeArray);
        getView().getTimerText().setText(timeArray);
    }
}
