/*
 * Shows the price range returned for the chosen start and end on OrderEditPresenter's view. A null
 * response changes nothing.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.bean.PriceRange;

class PriceCallback extends com.dalraro.library.net.ApiCallback<PriceRange> {
    final OrderEditPresenter owner;

    PriceCallback(OrderEditPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(PriceRange bean) {
        if (bean != null) {
            owner.getView().setPriceRange(bean);
        }
    }
}
