/*
 * Order list screen with an OrderDetailPresenter, built on a RecyclerView inside a RefreshLayout.
 * Both views are bound in initViews and exposed through getters, so the adapter, layout manager
 * and refresh callbacks must be attached from outside the activity.
 */
package com.dalraro.pcsj.ui;

import android.support.v7.widget.RecyclerView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.OrderDetailPresenter;
import com.dalraro.pcsj.widget.RefreshLayout;

@LayoutBind("app/order")
public class OrderNewManagerActivity extends BaseMvpActivity<OrderDetailPresenter> {

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    /**
     * init children view
     */
    @Override
    protected void initViews() {
        // A RecyclerView shows nothing until a layout manager and an adapter are set, and this
        // activity sets neither.
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_new_manager;
    }
}
