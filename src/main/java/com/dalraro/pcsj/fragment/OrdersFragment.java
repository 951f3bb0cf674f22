/*
 * View holder for the order list page, typed with OrderListPresenter. It binds a ListView and the
 * app's RefreshLayout from fragment_new_orders and exposes both. Each stays null until initViews
 * runs.
 */
package com.dalraro.pcsj.fragment;

import android.widget.ListView;

import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.OrderListPresenter;
import com.dalraro.pcsj.widget.RefreshLayout;

public class OrdersFragment extends BaseFragment<OrderListPresenter> {

    private ListView orderList;
    private RefreshLayout refreshLayout;

    @Override
    protected void initViews() {
        orderList = findView(R.id.home_order_list);
        refreshLayout = findView(R.id.refresh_list);
    }

    public ListView getOrderList() {
        return orderList;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_orders;
    }

}
