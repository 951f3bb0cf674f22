/*
 * Handles the order list for OrderListPresenter. It stops the loading dialog and the
 * pull-to-refresh, then hands a non-empty list to the view or shows a toast when the list has no
 * entries.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.DebugLog;
import com.dalraro.library.util.ListUtils;
import com.dalraro.pcsj.bean.HomeOrderBean;
import com.dalraro.pcsj.widget.RefreshLayout;

import java.util.List;

class OrderListCallback2 extends ApiCallback<List<HomeOrderBean>> {
    final OrderListPresenter presenter;

    OrderListCallback2(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<HomeOrderBean> orders) {
        presenter.getView().dismissDialog();
        // The refresh layout may be absent, so it is finished only when the view returns one.
        RefreshLayout refreshLayout = presenter.getView().getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // An empty result does not call setOrders, so orders already shown stay on screen.
        if (ListUtils.isNotEmpty(orders)) {
            presenter.getView().setOrders(orders);
        } else {
            DebugLog.logData("onSuccess:订单条数 " + ListUtils.size(orders));
            if(ListUtils.size(orders)==0) {
                ToastUtils.showInfo("您暂时还没有订单哦");
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        DebugLog.logData("onFail_msg:" + msg);
        // On failure the refresh indicator is finished as well.
        RefreshLayout refreshLayout = presenter.getView().getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
