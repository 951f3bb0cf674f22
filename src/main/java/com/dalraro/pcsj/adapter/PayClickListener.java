/*
 * Handles taps on the order detail pay button. When onValidClick is called, it forwards the
 * PassengerOrder stored in the button's tag to the enclosing adapter's itemClickListener and
 * always reports position 0.
 */
package com.dalraro.pcsj.adapter;

import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.bean.OrderDetail.PassengerOrder;

class PayClickListener extends ThrottledClickListener {
    final OrderDetailListAdapter.OrderDetailViewHolder holder;

    PayClickListener(OrderDetailListAdapter.OrderDetailViewHolder holder) {
        this.holder = holder;
    }

    @Override
    protected void onValidClick(View view) {
        // A hidden button, a tag that is not a PassengerOrder, and a missing listener each cause
        // the click to be ignored.
        if (ViewUtils.isVisible(view)) {
            Object tag = view.getTag();
            if (tag instanceof PassengerOrder) {
                if (holder.adapter.itemClickListener != null) {
                    holder.adapter.itemClickListener.onItemClick(0, (PassengerOrder) tag);
                }
            }
        }
    }
}
