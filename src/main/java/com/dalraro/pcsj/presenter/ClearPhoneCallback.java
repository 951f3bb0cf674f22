package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;

/**
 * Clears privacyNumber once the request succeeds, so OrderPresenter.releasePrivacyNumber sends
 * nothing next time.
 */
class ClearPhoneCallback extends ApiCallback<Object> {
    final OrderPresenter presenter;

    ClearPhoneCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.getView().dismissDialog();
        this.presenter.privacyNumber = null;
    }
}
