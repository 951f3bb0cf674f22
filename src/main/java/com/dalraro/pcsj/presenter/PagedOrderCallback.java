/*
 * Completes an OrderPagePresenter page load. It clears the loading flag, stops the dialog and the
 * refresh, and appends the items for the current page index; on an empty page it rolls the index
 * back instead.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.ListUtils;
import com.dalraro.pcsj.bean.TripItem;
import com.dalraro.pcsj.widget.RefreshLayout;

import java.util.List;

class PagedOrderCallback extends ApiCallback<List<TripItem>> {
    final OrderPagePresenter presenter;

    PagedOrderCallback(OrderPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<TripItem> tripItems) {
        presenter.loading = false;
        presenter.getView().dismissDialog();
        RefreshLayout refreshLayout = presenter.getView().getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (ListUtils.isNotEmpty(tripItems)) {
            presenter.getView().addOrders(presenter.pageIndex, tripItems);
        } else {
            if (presenter.pageIndex > 0) {
                ToastUtils.showInfo("订单已经到底啦");
            }
            // Rolling back makes the next "next page" request ask for the same index again: an
            // empty page 2 leaves pageIndex at 1, and mode 1 then requests page 2.
            presenter.pageIndex--;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        presenter.dismissDialog();
        // Clearing the flag here lets the user retry after a failure.
        presenter.loading = false;
        presenter.pageIndex--;
        RefreshLayout refreshLayout = presenter.getView().getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
