/*
 * Order list screen with an OrderPagePresenter. It binds a RefreshLayout and the ListView inside
 * it and exposes both, so refresh handling and list contents are supplied from outside the
 * activity.
 */
package com.dalraro.pcsj.ui;

import android.widget.ListView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.OrderPagePresenter;
import com.dalraro.pcsj.widget.RefreshLayout;

@LayoutBind("app/order_manager")
public class OrderManagerActivity extends BaseMvpActivity<OrderPagePresenter> {

    private RefreshLayout refreshLayout;
    private ListView listView;

    @Override
    public void initViews() {
        // Both lookups need activity_order_manager to declare these ids with these exact widget
        // types.
        refreshLayout=(RefreshLayout)findViewById(R.id.refresh);
        listView=(ListView)findViewById(R.id.lv);
    }

    public ListView getListView() {
        return listView;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manager;
    }
}
