/*
 * Presenter for the order management screen: onInit binds an OrderListAdapter to orders and wires
 * row clicks, end-of-list scrolling and pull-to-refresh to listeners that call back into the
 * view's presenter. Loaded pages come back through addOrders.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.pcsj.R;
import com.dalraro.pcsj.adapter.OrderListAdapter;
import com.dalraro.pcsj.bean.TripItem;
import com.dalraro.pcsj.ui.OrderManagerActivity;
import com.dalraro.pcsj.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerPresenter extends BasePresenter<OrderManagerActivity> {

    private OrderListAdapter adapter;
    /**
     * Package-visible so the item click listener can read rows; changed in place because the
     * adapter holds the same list.
     */
    List<TripItem> orders;

    protected OrderManagerPresenter(OrderManagerActivity activity) {
        super(activity);
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("订单管理");
        orders = new ArrayList<>();
        adapter = new OrderListAdapter(getActivity(), orders);
        getView().getRefreshLayout().setHeadView(R.layout.refresh_header);
        getView().getListView().setAdapter(adapter);
        getView().getListView().setOnItemClickListener(new OrderManagerItemClickListener(this));
        getView().getListView().setOnScrollListener(new OrderListScrollListener(this));
        getView().getRefreshLayout().setRefreshListener(new OrderManagerRefreshListener(this));
    }

    public RefreshLayout getRefreshLayout() {
        return getView().getRefreshLayout();
    }

    public void addOrders(int page, List<TripItem> items) {
        // Page 0 replaces the list, as a refresh asks for; any other page appends, so page 1 after
        // 10 rows gives those 10 plus the new items.
        if (page == 0) {
            orders.clear();
        }
        orders.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
