/*
 * Loads orders page by page into the view. The loading flag blocks a second request until
 * PagedOrderCallback clears it on success or failure. That callback also steps pageIndex back when
 * a page comes back empty or the load fails.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.api2.PagedListApi;
import com.dalraro.pcsj.presenter2.OrderManagerPresenter;

public class OrderPagePresenter extends BasePresenter<PagedListApi, OrderManagerPresenter> {
    int pageIndex = 0;
    boolean loading = false;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        loadOrders(-1);
    }

    // -1: first load with loading indicator, 0: refresh, 1: next page
    public void loadOrders(int mode) {
        if (loading) {
            return;
        }
        loading = true;

        // Any mode other than -1, 0 or 1 requests the current page again.
        if (mode == 0) {
            this.pageIndex = 0;
        } else if (mode == 1) {
            this.pageIndex++;
        } else if (mode == -1) {
            this.pageIndex = 0;
            getView().showDialog();
        }

        getModel().loadPage(this.pageIndex, new PagedOrderCallback(this));
    }

    public void openOrderDetail(String orderNo) {
        newRouteRequest("app/order_detail")
                .putString("driverTradeNo", orderNo)
                .navigate();
    }
}
