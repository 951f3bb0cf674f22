/*
 * Opens the order detail screen when a child order row is tapped, routing from the clicked view's
 * context to app/order_detail with the order's driverTradeNo as a string extra under the same key.
 */
package com.dalraro.pcsj.adapter;

import android.view.View;

import com.dalraro.library.route.RouterFacade;
import com.dalraro.pcsj.bean.HomeOrderBean;

class ChildOrderClickListener implements View.OnClickListener{
    final OrderChildListAdapter.OrderChildViewHolder holder;
    final HomeOrderBean.HomeOrderItem item;

    ChildOrderClickListener(OrderChildListAdapter.OrderChildViewHolder holder, HomeOrderBean.HomeOrderItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        RouterFacade.newRequest(v.getContext())
                .setUri("app/order_detail")
                .putString("driverTradeNo", item.driverTradeNo)
                .navigate();
    }
}
