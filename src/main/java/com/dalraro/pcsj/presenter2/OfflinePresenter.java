/*
 * Runs the take-orders fragment's order area: onInit caches the floating order window and its
 * title and time views, onReady wires the offline button to a confirmation dialog and the refresh
 * layout to reloading the current trip, and onOrderChanged switches between the waiting state and
 * an open-order state. onInit must run before any order update, since updateOrderMonitor writes
 * into the cached views. goOffline records line status 0 and broadcasts it.
 */
package com.dalraro.pcsj.presenter2;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalraro.library.EventManager;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.TripStatusCount;
import com.dalraro.pcsj.fragment.TakeOrdersFragment;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.push.PushMessage;
import com.dalraro.pcsj.ui.LocationService;

public class OfflinePresenter extends BasePresenter<TakeOrdersFragment> {

    private RelativeLayout monitorLayout;
    private TextView titleView;
    private TextView timeView;
    /**
     * Order behind the floating window, or null while waiting; only onOrderChanged sets it.
     */
    TripStatusCount currentOrder;

    protected OfflinePresenter(TakeOrdersFragment takeOrdersFragment) {
        super(takeOrdersFragment);
    }

    final void showOfflineConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否确定下线？");
        builder.setPositiveButton("确定", new ConfirmOfflinePositiveListener(this));
        builder.setNegativeButton("取消", new ConfirmOfflineCancelListener(this));
        builder.create().show();

    }


    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getOfflineButton(), new ShowOfflineDialogClickListener(this));
        ViewUtils.setOnClick(getView().getRefreshOrdersLayout(),new ConfirmOfflineClickListener(this));


    }

    public void goOffline() {
        // Stored before posting, so a subscriber that reads SettingStore on receipt already sees
        // 0.
        SettingStore.getInstance().setLineStatus(0);
        PushMessage pushMessage = new PushMessage();
        pushMessage.type = 0;
        EventManager.getInstance().post(pushMessage);
        Log.e("TAG", "___下线后-OffLineStatus: " + SettingStore.getInstance().getLineStatus());
    }

    private void updateOrderMonitor(TripStatusCount data)
    {
        // Statuses other than 6 and 5 leave the previous title and time text in place. Example:
        // status 6 with confirmCount 2 puts the count 2 into the time text, while confirmCount 0
        // shows the fixed text instead.
        if (data.strokeStatus == 6) {
            //正在接驾状态
            ViewUtils.setText(titleView, "正在接驾中");
            if (data.confirmCount != 0) {
                ViewUtils.setText(timeView, "已接到" + data.confirmCount + "位乘客");
            } else {
                ViewUtils.setText(timeView, "还未接任何乘客");
            }
        }
        if (data.strokeStatus == 5) {
            //已确认发车状态
            ViewUtils.setText(titleView, "已确认发车");
            if (data.havePayCount != 0) {
                ViewUtils.setText(timeView, "已有" + data.havePayCount + "位乘客支付");
            } else {
                ViewUtils.setText(timeView, "还未有乘客支付");
            }
        }
    }

    public void onOrderChanged(TripStatusCount data) {
        // A null or empty trade number, or status 1, counts as no open order and hides the
        // floating window.
        if (TextUtils.isEmpty(data.driverTradeNo) || data.strokeStatus == 1) {
            ViewUtils.setText(getView().getWaitOrderText(), "正在接单中，请稍等...");
            ViewUtils.setVisible(getView().getOfflineButton(), true);
            ViewUtils.setVisible(getView().getWindowLayout(), false);
            currentOrder = null;
        } else {
            currentOrder = data;
            ViewUtils.setText(getView().getWaitOrderText(), "请点击浮窗，处理未完成订单");
            ViewUtils.setVisible(getView().getOfflineButton(), false);
            ViewUtils.setVisible(getView().getWindowLayout(), true);
            updateOrderMonitor(data);
            // Each update installs a fresh listener holding this data and replaces the previous
            // one, so a click opens the latest order.
            ViewUtils.setOnClick(getView().getWindowLayout(), new OrderStatusClickListener(this, data));
        }
        LocationService.start(getActivity(), false);
    }

    @Override
    protected void onInit() {
        super.onInit();
        monitorLayout = getView().getWindowLayout();
        titleView = (TextView) monitorLayout.findViewById(R.id.monitor_title);
        timeView = (TextView) monitorLayout.findViewById(R.id.monitor_time);
    }
}
