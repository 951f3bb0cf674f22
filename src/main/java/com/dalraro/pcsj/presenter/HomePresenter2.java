package com.dalraro.pcsj.presenter;

import com.dalraro.library.ThreadUtils;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.api2.TripApi;
import com.dalraro.pcsj.ui.LocationService;
import com.dalraro.pcsj.presenter2.OnlinePresenter;

public class HomePresenter2 extends BasePresenter<TripApi, OnlinePresenter> {
    PlaceInfo locationInfo;
    private final SettingChangeListener2 settingListener = new SettingChangeListener2(this);

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        // The refresh task updates the view, so it is posted to the main thread, to run after the
        // view is created.
        ThreadUtils.post(new HomeRefreshTask(this));
    }

    public void requestOnline() {
        getModel().goOnline(new OnlineStatusCallback(this));
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Whenever the view resumes, a listener is registered that updates locationInfo and the
        // status text when the stored location changes.
        SettingStore.getInstance().registerListener(settingListener);
    }

    @Override
    protected void onViewDestroy() {
        // Stopped before the view is released: getActivity() is null afterwards.
        // The location service stops together with this view.
        LocationService.stop(getActivity());
        super.onViewDestroy();
    }
}
