package com.dalraro.pcsj.presenter;

import com.dalraro.library.ThreadUtils;
import com.dalraro.pcsj.api2.VehicleQueryApi;
import com.dalraro.pcsj.bean.TripStatusCount;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.presenter2.OfflinePresenter;
import com.dalraro.pcsj.ui.LocationService;

public class HomePresenter extends BasePresenter<VehicleQueryApi, OfflinePresenter> {
    /**
     * Set by LocationCallback, and non-null only while a trip with a trade number is known.
     */
    TripStatusCount currentTrip;
    /**
     * Sent to uploadPosition by LineStatusListener. It starts empty until a trade number replaces
     * it.
     */
    String tradeNo = "";
    private final LineStatusListener lineStatusListener = new LineStatusListener(this);


    public void loadCurrentTrip() {
        getModel().loadCurrentTrip(new LocationCallback(this));
    }


    public void requestOffline() {
        getModel().goOffline(new OfflineCallback(this));
    }


    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        // The location restart is posted rather than run inline.
        ThreadUtils.post(new RestartLocationTask(this));
    }

    @Override
    protected void onViewDestroy() {
        // Stopped before the view is released: getActivity() is null afterwards.
        // Stops the location service only when LocationCallback started it.
        if (currentTrip != null) {
            LocationService.stop(getActivity());
        }
        super.onViewDestroy();
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();

        // Registered on every resume (preferences hold listeners weakly, so it is kept in a
        // field), then the status is reloaded.
        SettingStore.getInstance().registerListener(lineStatusListener);
        loadCurrentTrip();
    }

    public void openOrderPage(int status, String driverTradeNo) {
        // Status 5 opens the order detail and status 6 or 1 opens the order map. Any other status
        // does nothing.
        if (status == 5) {
            newRouteRequest("app/order_detail")
                    .putString("driverTradeNo", driverTradeNo)
                    .putInt("status", status)
                    .navigate();
        } else if (status == 6 || status == 1) {
            newRouteRequest("app/order_map")
                    .putString("driverTradeNo", driverTradeNo)
                    .putInt("status", status)
                    .navigate();

        }
    }

}
