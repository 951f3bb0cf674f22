/*
 * Presenter for the orders fragment that owns the list behind the order adapter: onInit builds the
 * adapter over that list and routes pull-to-refresh to the view presenter's loadOrders, and
 * setOrders replaces the list's contents when results arrive.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.HomeOrderBean;
import com.dalraro.pcsj.adapter.HomeOrderListAdapter;
import com.dalraro.pcsj.fragment.OrdersFragment;
import com.dalraro.pcsj.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter extends BasePresenter<OrdersFragment> {

    private HomeOrderListAdapter orderAdapter;
    private List<HomeOrderBean> orders;

    protected OrderListPresenter(OrdersFragment ordersFragment) {
        super(ordersFragment);
    }

    @Override
    protected void onInit() {
        super.onInit();
        orders = new ArrayList<>();
        getView().getRefreshLayout().setHeadView(R.layout.refresh_header);
        orderAdapter = new HomeOrderListAdapter(getView().getContext(), orders);
        getView().getOrderList().setAdapter(orderAdapter);
        getView().getRefreshLayout().setRefreshListener(new OrderListRefreshListener(this));
    }


    public RefreshLayout getRefreshLayout() {
        return getView().getRefreshLayout();
    }


    public void setOrders(List<HomeOrderBean> homeOrders) {
        // Clearing and refilling keeps the same list instance the adapter was built with; an empty
        // input leaves the list blank.
        orders.clear();
        orders.addAll(homeOrders);
        orderAdapter.setItems(orders);
        orderAdapter.notifyDataSetChanged();
    }
}
