/*
 * Row click handler for the order list: it checks the position against the presenter's orders and
 * opens the detail screen for that trip's driverTradeNo.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;
import android.widget.AdapterView;

import com.dalraro.pcsj.bean.TripItem;

class OrderManagerItemClickListener implements AdapterView.OnItemClickListener {

    final OrderManagerPresenter presenter;

    OrderManagerItemClickListener(OrderManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Positions outside 0 to size minus 1 are ignored.
        if (position < 0 || position >= presenter.orders.size()) {
            return;
        }
        TripItem tripItem = presenter.orders.get(position);
        presenter.getView().getPresenter().openOrderDetail(tripItem.driverTradeNo);
    }
}
