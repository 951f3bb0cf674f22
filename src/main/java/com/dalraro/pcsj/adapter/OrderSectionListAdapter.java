/*
 * Binds a sectioned order list on BaseSectionQuickAdapter, in which header entries go to
 * convertHead and order entries go to convert, so orders grouped by date appear in one flat list.
 * convert fills an order row with its number, passenger count, route and status, and it colours
 * the status with one fixed colour when it equals the literal checked there, or another otherwise.
 * convertHead writes the header text and hides the nested list found in the header layout, since
 * each order here is a row of its own.
 */
package com.dalraro.pcsj.adapter;

import android.support.annotation.NonNull;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.HomeOrderBean;
import com.dalraro.pcsj.bean.HomeOrderSection;
import com.dalraro.pcsj.widget.NoScrollListView;

import java.util.List;

public class OrderSectionListAdapter extends BaseSectionQuickAdapter<HomeOrderSection, BaseViewHolder> {

    public OrderSectionListAdapter(int layoutResId, int sectionHeadResId, List<HomeOrderSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeOrderSection item) {
        // For an order row, item.t holds the wrapped order and must not be null, because its
        // fields are read directly.
        HomeOrderBean.HomeOrderItem orderItem = item.t;
        helper.setText(R.id.item_order_id, "订单编号："+orderItem.driverTradeNo);
        helper.setText(R.id.item_order_person, orderItem.passengerNumber+ "人");
        helper.setText(R.id.item_order_way, orderItem.startCity + "--" + orderItem.endCity);

        TextView orderInfo = (TextView) helper.getView(R.id.item_order_desc);
        // Both branches set a colour, so a recycled row never keeps the previous status colour.
        if ("未完成".equals(orderItem.strokeStatusDesc)) {
            orderInfo.setTextColor(Color.parseColor("#FF5B45"));
        } else {
            orderInfo.setTextColor(Color.parseColor("#666666"));
        }
        ViewUtils.setText(orderInfo, orderItem.strokeStatusDesc);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HomeOrderSection item) {
        helper.setText(R.id.item_order_date, item.header);
        // The cast requires the view at item_child to be a NoScrollListView; any other type throws
        // ClassCastException.
        NoScrollListView listView = (NoScrollListView) helper.getView(R.id.item_child);
        listView.setVisibility(View.GONE);
    }

}
