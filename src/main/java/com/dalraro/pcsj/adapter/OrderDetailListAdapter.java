/*
 * Lists the passenger orders of one order detail, showing name, route, price, creation time and
 * payment name. A pay button appears only when payType is 0. The button's listener is attached
 * once in initViews, and bind stores the current PassengerOrder as the button's tag.
 * PayClickListener therefore acts on whichever order the recycled row now shows and passes it to
 * this adapter's itemClickListener.
 */
package com.dalraro.pcsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.OrderDetail.PassengerOrder;

import java.util.List;

public class OrderDetailListAdapter extends ViewHolderBaseAdapter<PassengerOrder, OrderDetailListAdapter.OrderDetailViewHolder> {

    public OrderDetailListAdapter(Context context, List<PassengerOrder> data) {
        super(context, data);
    }

    @Override
    protected OrderDetailViewHolder createViewHolder() {
        return new OrderDetailViewHolder();
    }

    class OrderDetailViewHolder implements ItemHolder<PassengerOrder> {

        // enclosing adapter, whose item click listener handles the pay button
        final OrderDetailListAdapter adapter = OrderDetailListAdapter.this;

        TextView nameView, addressView, priceView, dateView, statusView, payView;

        @Override
        public void initViews(View view) {
            nameView = view.findViewById(R.id.tv_name);
            addressView = view.findViewById(R.id.tv_address);
            priceView = view.findViewById(R.id.tv_price);
            dateView = view.findViewById(R.id.tv_date);
            statusView = view.findViewById(R.id.tv_status);
            payView = view.findViewById(R.id.tv_pay);
            // One listener stays with the row view for its lifetime; it finds the order through
            // the view tag set in bind and holds no item of its own.
            ViewUtils.setOnClick(payView, new PayClickListener(this));
        }

        @Override
        public void bind(int position, PassengerOrder item) {
            ViewUtils.setText(nameView, item.name);
            ViewUtils.setText(addressView, item.startAddress + "--" + item.endAddress);
            ViewUtils.setText(priceView, "￥" + item.price);
            ViewUtils.setText(dateView, item.createTime);
            ViewUtils.setText(statusView, String.valueOf(item.payName));
            // The tag is set even when the button is hidden, and PayClickListener checks
            // visibility before acting on it.
            ViewUtils.setVisible(payView, item.payType == 0);
            ViewUtils.setTag(payView, item);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_order_detail_list;
        }
    }

}
