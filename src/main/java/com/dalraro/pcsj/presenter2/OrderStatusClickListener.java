/*
 * Throttled click handler for the floating order window that logs the order's status and opens the
 * order page for that status and trade number.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.util.DebugLog;
import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.bean.TripStatusCount;

class OrderStatusClickListener extends ThrottledClickListener {
    final OfflinePresenter presenter;
    final TripStatusCount order;

    OrderStatusClickListener(OfflinePresenter presenter, TripStatusCount order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    protected void onValidClick(View view) {
        // The order is the snapshot captured when OfflinePresenter installed this listener; it is
        // not re-read at click time.
        if (order != null) {
            DebugLog.logData("Status:" + order.strokeStatus);
            presenter.getView().getPresenter().openOrderPage(order.strokeStatus, order.driverTradeNo);
        }
    }
}
