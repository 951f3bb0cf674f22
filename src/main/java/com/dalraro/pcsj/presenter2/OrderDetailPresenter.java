/*
 * Presenter for the order detail screen: onInit builds an adapter over orderDetails,
 * showOrderDetail fills the header views from the stroke and replaces the passenger rows, and a
 * row tap reaches showConfirmDialog through OrderDetailItemListener. The dialog's buttons either
 * confirm cash payment for that passenger or just close it.
 */
package com.dalraro.pcsj.presenter2;

import android.support.v7.app.AlertDialog;

import com.dalraro.library.util.DebugLog;
import com.dalraro.library.util.ListUtils;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.adapter.OrderDetailListAdapter;
import com.dalraro.pcsj.bean.OrderDetail;
import com.dalraro.pcsj.ui.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity> {

    private OrderDetailListAdapter adapter;
    /**
     * Owned here and shared by reference with the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<OrderDetail.PassengerOrder> orderDetails;

    protected OrderDetailPresenter(OrderDetailActivity activity) {
        super(activity);
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("订单详情");
        getView().getTitleBar().setLineVisible(true);
        orderDetails = new ArrayList<>();
        adapter = new OrderDetailListAdapter(getActivity(), orderDetails);
        adapter.setItemClickListener(new OrderDetailItemListener(this));
        getView().getOrderList().setAdapter(adapter);
    }

    public void showOrderDetail(OrderDetail detail) {
        // A null stroke leaves all header views showing whatever they held before.
        if (detail.stroke != null) {
            ViewUtils.setText(getView().getOrderNumView(), detail.stroke.driverTradeNo);
            // The address text has two lines, start then end, each written as city, a space, then
            // address.
            ViewUtils.setText(getView().getOrderAddressView(), detail.stroke.startCity + " " + detail.stroke.startAddress + "\n" + detail.stroke.endCity + " " + detail.stroke.endAddress);
            ViewUtils.setText(getView().getOrderPriceView(), "￥" + detail.stroke.price + " 元/人");
            DebugLog.logData("Price:" + detail.stroke.price);
            // Income and received amounts are shown as the raw values followed by the yuan unit.
            ViewUtils.setText(getView().getMyMoneyView(), detail.stroke.incomeAmount + "元");

            ViewUtils.setText(getView().getOrderMoneyView(), detail.stroke.receiveAmount + "元");
            ViewUtils.setText(getView().getOrderDateView(), detail.stroke.departureTime);
        }
        // A null or empty passenger list keeps the previous rows instead of clearing them.
        if (ListUtils.isNotEmpty(detail.passengerList)) {
            orderDetails.clear();
            orderDetails.addAll(detail.passengerList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The message names the passenger and the amount to collect; the positive button confirms
     * payment for this order, the negative one only closes.
     */
    void showConfirmDialog(OrderDetail.PassengerOrder passengerOrder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确认对" + passengerOrder.name + "现金收款" + passengerOrder.price + "元");
        builder.setPositiveButton("确定", new OrderConfirmListener(this, passengerOrder));
        builder.setNegativeButton("取消", new CancelDialogListener(this));
        builder.create().show();
    }

}
