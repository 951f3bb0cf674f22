/*
 * Passes the help-contact lists returned for CallServicePresenter to its view, grouped as a list
 * of lists of CityContact.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.pcsj.bean.CityContact;

import java.util.List;

class OrderListCallback3 extends ApiCallback<List<List<CityContact>>> {
    final CallServicePresenter presenter;

    OrderListCallback3(CallServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<List<CityContact>> list) {
        // The dialog is dismissed before the view is updated, and the list is handed over exactly
        // as received.
        this.presenter.getView().dismissDialog();
        this.presenter.getView().updateHelpCalls(list);
    }

    @Override
    public void onFailure(int errCode, String errorMsg) {
        // A refused or failed request hides the loading dialog shown before it.
        this.presenter.dismissDialog();
        super.onFailure(errCode, errorMsg);
    }
}
