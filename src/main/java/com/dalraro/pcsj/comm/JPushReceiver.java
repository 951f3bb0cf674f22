/*
 * Receives JPush broadcasts and turns tapped or arriving notifications into in-app navigation or
 * events. onReceive sorts by action and passes only the notification-received and
 * notification-opened cases on, with source 0 or 1. handleExtras pulls the title, alert and extra
 * strings from the bundle, logs them, and parses the extra JSON into a NotifyMessage. dispatchPush
 * maps its notifyType to a RouterFacade route carrying the two trade numbers, adds a spoken alert
 * for new orders, or posts a PushMessage on EventManager for an account ban.
 */
package com.dalraro.pcsj.comm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dalraro.library.EventManager;
import com.dalraro.library.JsonConverter;
import com.dalraro.library.route.RouterFacade;
import com.dalraro.library.util.DebugLog;
import com.dalraro.pcsj.bean.NotifyMessage;
import com.dalraro.pcsj.helper.SpeechHelper;
import com.dalraro.pcsj.push.PushMessage;

public class JPushReceiver extends BroadcastReceiver {

    /**
     * The type codes 101 to 108 are compared against NotifyMessage.notifyType in dispatchPush.
     * Codes 104, 105 and 106 all open the same main route.
     */
    private final int codeNewOrder = 101;
    private final int codeOrderUpdate = 102;
    private final int codeOrderDetail = 103;
    private final int codeMainPageA = 104;
    private final int codeMainPageB = 105;
    private final int codeMainPageC = 106;
    private final int codeOrderMap = 107;
    /**
     * This code is acted on only for a received notification (source 0), never for an opened one.
     */
    private final int codeAccountBanned = 108;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            return;
        }
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        DebugLog.logData("JPUSH ACTION : " + action);
        // Each comparison is written as constant.equals(action), so a null action matches no
        // branch and ends up in the final log call.
        if ("cn.jpush.android.intent.REGISTRATION".equals(action)) {
            // 注册与自定义消息不做处理
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
            Log.e("TAG", "JPUSH MESSAGE : 用户收到了通知" + action);
            // Received and opened notifications take the same dispatch path. Only the account-ban
            // branch checks source, so routes also open on mere arrival.
            handleExtras(context, bundle, 0);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            Log.e("TAG", "JPUSH MESSAGE : 用户点击打开了通知" + action);
            handleExtras(context, bundle, 1);
        } else {
            DebugLog.logData("JPUSH MESSAGE : " + action);
        }
    }

    /**
     * @param source 0代表通知推送，1代表点击通知推送
     */
    private void handleExtras(Context context, Bundle bundle, int source) {
        // A broadcast without extras does nothing.
        if (null == bundle) {
            return;
        }
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String content = bundle.getString("cn.jpush.android.ALERT");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        DebugLog.logData(title);
        DebugLog.logData(content);
        DebugLog.logData(extra);
        // Only a non-empty extra string is parsed. The title and content are logged but play no
        // part in routing.
        if (!TextUtils.isEmpty(extra)) {
            // The extra must be JSON that maps to NotifyMessage. Its notifyType, driverTradeNo and
            // passengerTradeNo fields drive the dispatch.
            NotifyMessage message = JsonConverter.getInstance().
                    fromJson(extra, NotifyMessage.class);
            dispatchPush(context, message, source);
        }

    }

    /**
     * @param source  0代表通知接收，1代表通知点击
     */
    private void dispatchPush(Context context, NotifyMessage message, int source) {
        // The checks run in order, and the first match wins. A code outside 101 to 108, or 108
        // with source 1, matches nothing and the push is dropped.
        int notifyType = message.notifyType;
        // Code 101 opens the order map with status 100, as 102 and 107 do, and then also speaks an
        // alert through SpeechHelper.
        if (notifyType == codeNewOrder) {
            //打开订单地图
            RouterFacade
                    .newRequest(context)
                    .setUri("app/order_map")
                    .putString("driverTradeNo", message.driverTradeNo)
                    .putString("passengerTradeNo", message.passengerTradeNo)
                    .putInt("status", 100)
                    .navigate();
            //语音播报
            SpeechHelper.getInstance().speak(context, "示例约车，您有新订单啦");
        } else if (notifyType == codeOrderUpdate) {
            //打开订单地图
            RouterFacade
                    .newRequest(context)
                    .setUri("app/order_map")
                    .putString("driverTradeNo", message.driverTradeNo)
                    .putString("passengerTradeNo", message.passengerTradeNo)
                    .putInt("status", 100)
                    .navigate();
        } else if (notifyType == codeOrderDetail) {
            //进入订单详情界面
            RouterFacade
                    .newRequest(context)
                    .setUri("app/order_detail")
                    .putString("driverTradeNo", message.driverTradeNo)
                    .putString("passengerTradeNo", message.passengerTradeNo)
                    .putInt("status", 100)
                    .navigate();
        } else if (notifyType == codeMainPageA) {
            //打开主界面
            RouterFacade
                    .newRequest(context)
                    .setUri("app/main")
                    .navigate();
        } else if (notifyType == codeMainPageB) {
            //打开主界面
            RouterFacade
                    .newRequest(context)
                    .setUri("app/main")
                    .navigate();
        } else if (notifyType == codeMainPageC) {
            //打开主界面
            RouterFacade
                    .newRequest(context)
                    .setUri("app/main")
                    .navigate();
        } else if (notifyType == codeOrderMap) {
            //打开订单地图
            RouterFacade
                    .newRequest(context)
                    .setUri("app/order_map")
                    .putString("driverTradeNo", message.driverTradeNo)
                    .putString("passengerTradeNo", message.passengerTradeNo)
                    .putInt("status", 100)
                    .navigate();
        } else if (source == 0 && notifyType == codeAccountBanned) {

            //账号封禁推送，发送事件通知

            PushMessage pm = new PushMessage();
            // The event carries only this type code, with no trade numbers or text.
            pm.type = codeAccountBanned;

            // A ban is posted as an event instead of being routed, so the handling depends on
            // whoever subscribes to PushMessage on EventManager.
            EventManager.getInstance().post(pm);
        }
    }

}
