/*
 * Loads customer-service hotlines when the view is created, with a loading dialog shown meanwhile.
 * Before dialing a city's number it asks for confirmation; CallContactListener and
 * CancelDialogListener handle the two buttons.
 */
package com.dalraro.pcsj.presenter;

import android.support.v7.app.AlertDialog;

import com.dalraro.pcsj.bean.CityContact;
import com.dalraro.pcsj.api2.OrderApi;
import com.dalraro.pcsj.presenter2.HelpCallPresenter;

public class CallServicePresenter extends BasePresenter<OrderApi, HelpCallPresenter> {
    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        loadHotlines();
    }

    private void loadHotlines() {
        getView().showDialog();
        getModel().loadHotlines(new OrderListCallback3(this));
    }

    public void showCallDialog(CityContact contact) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle("提示");
        // The city only names the place in the prompt; the number dialed comes from contact.phone
        // in CallContactListener.
        builder.setMessage("确定拨打" + contact.city + "的客服电话？");
        builder.setPositiveButton("确定", new CallContactListener(this, contact));
        builder.setNegativeButton("取消", new CancelDialogListener(this));
        builder.create().show();
    }

}
