/*
 * Shows the orders inside one date group. Each row gives the order number, the passenger count,
 * the start and end city, and the status text. A ChildOrderClickListener is attached to every
 * bound row, so a recycled row always opens the order it currently shows. The status text uses the
 * accent colour when it equals the literal checked in bind, and a dark gray otherwise.
 */
package com.dalraro.pcsj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.HomeOrderBean;

import java.util.List;

public class OrderChildListAdapter extends ViewHolderBaseAdapter<HomeOrderBean.HomeOrderItem, OrderChildListAdapter.OrderChildViewHolder> {

    public OrderChildListAdapter(Context context, List<HomeOrderBean.HomeOrderItem> data) {
        super(context, data);
    }

    @Override
    protected OrderChildViewHolder createViewHolder() {
        return new OrderChildViewHolder();
    }

    class OrderChildViewHolder implements ItemHolder<HomeOrderBean.HomeOrderItem> {

        TextView orderIdView, personView, wayView, descView;
        RelativeLayout itemLayout;

        @Override
        public void initViews(View view) {
            itemLayout = view.findViewById(R.id.item_Relative);
            orderIdView = view.findViewById(R.id.item_order_id);
            personView = view.findViewById(R.id.item_order_person);
            wayView = view.findViewById(R.id.item_order_way);
            descView = view.findViewById(R.id.item_order_desc);
        }

        @Override
        public void bind(int position, HomeOrderBean.HomeOrderItem item) {
            ViewUtils.setOnClick(itemLayout, new ChildOrderClickListener(this, item));
            // The label prefix and the suffix on the count are literal text joined to the item's
            // fields; string concatenation turns a null field into the text null.
            ViewUtils.setText(orderIdView, "订单编号："+item.driverTradeNo);
            ViewUtils.setText(personView, item.passengerNumber + "人");
            ViewUtils.setText(wayView, item.startCity + "--" + item.endCity);
            // The colour is set in both branches so a recycled row cannot keep the previous
            // order's colour. Comparing from the literal's side also handles a null status without
            // throwing.
            if ("未完成".equals(item.strokeStatusDesc)) {
                descView.setTextColor(ContextCompat.getColor(descView.getContext(), R.color.colorAccent));
            } else {
                descView.setTextColor(ContextCompat.getColor(descView.getContext(), R.color.color_gray_dark));
            }
            ViewUtils.setText(descView, item.strokeStatusDesc);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_order_child_list;
        }


    }

}
