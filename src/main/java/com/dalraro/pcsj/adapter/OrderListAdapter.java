/*
 * Shows trip orders as rows with the order number, status text, start and end city, creation time
 * and price, using the ViewHolderBaseAdapter holder pattern. Every field is written on each bind,
 * so a recycled row shows only the current TripItem's values.
 */
package com.dalraro.pcsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.TripItem;

import java.util.List;

public class OrderListAdapter extends ViewHolderBaseAdapter<TripItem, OrderListAdapter.OrderViewHolder> {

    public OrderListAdapter(Context context, List<TripItem> data) {
        super(context, data);
    }

    @Override
    protected OrderViewHolder createViewHolder() {
        return new OrderViewHolder();
    }

    class OrderViewHolder implements ItemHolder<TripItem> {

        TextView orderNumView, statusView, addressView, dateView, moneyView;

        @Override
        public void initViews(View view) {
            orderNumView = view.findViewById(R.id.tv_order_num);
            statusView = view.findViewById(R.id.tv_order_status);
            addressView = view.findViewById(R.id.tv_order_address);
            dateView = view.findViewById(R.id.tv_order_date);
            moneyView = view.findViewById(R.id.tv_order_money);
        }

        @Override
        public void bind(int position, TripItem item) {
            ViewUtils.setText(orderNumView, "订单编号："+item.driverTradeNo);
            ViewUtils.setText(statusView, String.valueOf(item.strokeStatusDesc));
            // The cities are joined with three dashes here, while the home order rows use two.
            ViewUtils.setText(addressView, item.startCity + "---" + item.endCity);
            ViewUtils.setText(dateView, item.createTime);
            // The price is appended as it is after the currency sign, with no rounding or decimal
            // formatting.
            ViewUtils.setText(moneyView, "￥" + item.price);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_order_list;
        }
    }

}
