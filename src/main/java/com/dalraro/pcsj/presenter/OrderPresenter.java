/*
 * Drives the order map screen's actions on one order: loading it, starting pickup, departing,
 * cancelling after a confirmation dialog, dropping a passenger, and calling a passenger through a
 * bound number. Each request first shows the loading dialog and passes a callback class that
 * dismisses it and reports back. The last loaded order number is kept, so the order is refetched
 * whenever the view resumes and after a passenger is dropped.
 */
package com.dalraro.pcsj.presenter;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.dalraro.pcsj.api2.AddressApi;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.presenter2.OrderMapPresenter;

public class OrderPresenter extends BasePresenter<AddressApi, OrderMapPresenter> {
    private String currentOrderNo;
    /**
     * Holds the bound number that DialCallback sets and ClearPhoneCallback clears; it is
     * package-private so those callbacks can write it.
     */
    String privacyNumber = null;

    public void reloadOrder() {
        if (this.currentOrderNo != null) {
            loadOrder(this.currentOrderNo);
        }
    }

    public void deletePassenger(String driverTradeNo, String passengerTradeNo) {
        getView().showDialog();
        getModel().dropPassenger(driverTradeNo, passengerTradeNo, new DeletePassengerCallback(this));
    }

    public void cancelOrder(String orderNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定取消订单？");
        builder.setPositiveButton("确定", new ConfirmCancelListener(this, orderNo));
        builder.setNegativeButton("取消", new DismissListener(this));
        builder.create().show();
    }

    public void confirmDispatch(String orderNo) {
        getView().showDialog();
        getModel().depart(orderNo, new ConfirmDispatchCallback(this, orderNo));
    }

    public void startPickup(String orderNo) {
        getView().showDialog();
        getModel().startPickup(orderNo, new AcceptOrderCallback(this, orderNo));
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Refetches on each resume so the order shown stays current after returning from another
        // screen; this is skipped until loadOrder has run once.
        reloadOrder();
    }

    /**
     * Sends nothing while privacyNumber is null or empty.
     */
    public void releasePrivacyNumber() {
        if (!TextUtils.isEmpty(this.privacyNumber)) {
            getModel().releasePrivacyNumber(this.privacyNumber, new ClearPhoneCallback(this));
        }
    }

    public void callPassenger(String callerPhone, String calleePhone) {
        PlaceInfo locationInfo = SettingStore.getInstance().getLocationInfo();
        String cityCode = "";
        // cityCode stays empty only when no location object comes back; a stored location without
        // a city code passes its null field on.
        if (locationInfo != null) {
            cityCode = locationInfo.cityCode;
        }
        getView().showDialog();
        getModel().bindPrivacyNumber(callerPhone, calleePhone, cityCode, new DialCallback(this, calleePhone));
    }

    public void loadOrder(String orderNo) {
        // Recorded before the request, so reloadOrder can repeat it even if this load fails.
        this.currentOrderNo = orderNo;
        getView().showDialog();
        getModel().loadTrip(orderNo, new WalletCallback(this));
    }
}
