/*
 * Loads and shows one order, identified by the "driverTradeNo" extra of the starting intent, and
 * confirms a cash payment for it. Each load shows the loading dialog, which OrderDetailCallback
 * dismisses. PaymentCallback reloads the detail after a confirmed payment.
 */
package com.dalraro.pcsj.presenter;

import android.util.Log;

import com.dalraro.pcsj.api2.SearchApi;
import com.dalraro.pcsj.presenter2.OrderDetailPresenter;

public class OrderDetailPresenter2 extends BasePresenter<SearchApi, OrderDetailPresenter> {
    /**
     * Read once on view creation and reused by every reload and by confirmPayment.
     */
    String orderNo;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        orderNo = getActivity().getIntent().getStringExtra("driverTradeNo");
        loadOrderDetail(orderNo);
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        Log.e("TAG", "OrderDetail onResume---onCreate: 收到支付成功推送，自动刷新");
        // Reloads the order every time the view resumes, so the detail is fresh after returning
        // to it.
        loadOrderDetail(orderNo);
    }

    @Override
    protected void onViewPause() {
        super.onViewPause();
        Log.e("TAG", "OrderDetail onPause");
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        Log.e("TAG", "OrderDetail onStop");
    }


    final void loadOrderDetail(String orderNo) {
        getView().showDialog();
        getModel().loadDetail(orderNo, new OrderDetailCallback(this));
    }

    public void confirmPayment(String passengerTradeNo) {
        getView().showDialog();
        // The order number comes from the stored field; only the passenger trade number is passed
        // in.
        getModel().confirmCashPay(orderNo, passengerTradeNo, new PaymentCallback(this));
    }
}
