/*
 * Adapter item listener for the order detail list that ignores the position and opens the
 * cash-confirm dialog for the tapped passenger order.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.pcsj.adapter.ViewHolderBaseAdapter;
import com.dalraro.pcsj.bean.OrderDetail;

class OrderDetailItemListener implements ViewHolderBaseAdapter.ItemClickListener<OrderDetail.PassengerOrder> {

    final OrderDetailPresenter presenter;

    OrderDetailItemListener(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(int position, OrderDetail.PassengerOrder item) {
        presenter.showConfirmDialog(item);
    }
}
