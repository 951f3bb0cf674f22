/*
 * Gives OrderDetailPresenter's view the loaded orders and ends both the loading dialog and any
 * pull-to-refresh. The dialog and refresh are ended on failure as well.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.DebugLog;
import com.dalraro.library.util.ListUtils;
import com.dalraro.pcsj.bean.HomeOrderBean;
import com.dalraro.pcsj.widget.RefreshLayout;

import java.util.List;

class OrderListCallback extends com.dalraro.library.net.ApiCallback<List<HomeOrderBean>> {
    final OrderDetailPresenter presenter;

    OrderListCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<HomeOrderBean> bean) {
        // Ends the loading shown by the first load; showOrders replaces the rows.
        presenter.getView().dismissDialog();
        // getRefreshLayout may return null, so the refresh is finished only when a layout exists.
        RefreshLayout refreshLayout = presenter.getView().getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // An empty or null list leaves the rows already shown in place. The toast appears only
        // when ListUtils.size gives 0, so that call decides whether a null list shows it too.
        if (ListUtils.isNotEmpty(bean)) {
            presenter.getView().showOrders(bean);
        } else {
            DebugLog.logData("onSuccess:订单条数 " + ListUtils.size(bean));
            if (ListUtils.size(bean) == 0) {
                ToastUtils.showInfo("您暂时还没有订单哦");
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        // On failure the base handling runs first. The dialog and refresh are then ended so the
        // screen doesn't stay in a loading state.
        presenter.dismissDialog();
        DebugLog.logData("onFail_msg:" + msg);
        RefreshLayout refreshLayout = presenter.getView().getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
