/*
 * Shows the driver's orders grouped by day in a sectioned RecyclerView and opens an order's detail
 * page on tap. showOrders turns each day into a header entry followed by one entry per order. It
 * writes into the same items list the adapter was built with, and pull-to-refresh hands reloading
 * to the view's presenter.
 */
package com.dalraro.pcsj.presenter2;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalraro.library.route.RouterFacade;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.adapter.OrderSectionListAdapter;
import com.dalraro.pcsj.bean.HomeOrderBean;
import com.dalraro.pcsj.bean.HomeOrderSection;
import com.dalraro.pcsj.ui.OrderNewManagerActivity;
import com.dalraro.pcsj.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter2 extends BasePresenter<OrderNewManagerActivity> implements
        BaseQuickAdapter.OnItemClickListener {
    private OrderSectionListAdapter adapter;
    private List<HomeOrderSection> items;

    protected OrderListPresenter2(OrderNewManagerActivity activity) {
        super(activity);
    }

    /**
     * Appends to the items field rather than to a new list, and returns that field. Days with 2
     * and 0 orders give header, row, row, header: 4 entries.
     */
    private List<HomeOrderSection> flattenSections(List<HomeOrderBean> orderBean) {
        for (int i = 0; i < orderBean.size(); i++) {
            HomeOrderSection s = new HomeOrderSection(true, orderBean.get(i).time);
            items.add(s);
            if (orderBean.get(i).list.size() != 0) {
                for (int j = 0; j < orderBean.get(i).list.size(); j++) {
                    s = new HomeOrderSection(orderBean.get(i).list.get(j));
                    items.add(s);
                }
            }
        }
        return items;
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle(R.string.app_order_manager);

        // Must exist before the adapter is built, because the adapter is given this same list and
        // showOrders clears and refills it.
        items = new ArrayList<>();
        getView().getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new OrderSectionListAdapter(
                R.layout.item_home_order_child_list, R.layout.item_home_order_list, items);

        getView().getRecyclerView().setAdapter(adapter);

        // Each pull calls loadOrders on the presenter the view exposes; this class only displays
        // what showOrders receives.
        getView().getRefreshLayout().setRefreshListener(new OrderRefreshListener(this));
    }

    @Override
    protected void onReady() {
        super.onReady();
        adapter.setOnItemClickListener(this);
    }

    public RefreshLayout getRefreshLayout() {
        return getView().getRefreshLayout();
    }

    /***********************************************************************************************
     * onItemXXXListener
     **********************************************************************************************/

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A date header holds no order; a row's order's driverTradeNo opens the detail page.
        HomeOrderSection section = (HomeOrderSection) adapter.getItem(position);
        if (section.isHeader) {
            return;
        }
        HomeOrderBean.HomeOrderItem order = section.t;
        RouterFacade
                .newRequest(getActivity())
                .setUri("app/order_detail")
                .putString("driverTradeNo", order.driverTradeNo)
                .navigate();
    }

    public void showOrders(List<HomeOrderBean> result) {
        // Cleared first because flattenSections appends; without it each refresh would repeat the
        // previous entries.
        items.clear();
        // Hands the adapter the same list instance it already holds, then notifies it to redraw
        // every row.
        adapter.setNewData(flattenSections(result));
        adapter.notifyDataSetChanged();
    }

}
