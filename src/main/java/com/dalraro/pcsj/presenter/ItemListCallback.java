package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.bean.CityInfo;

import java.util.List;

class ItemListCallback extends com.dalraro.library.net.ApiCallback<List<CityInfo>> {
    final ItemListPresenter presenter;

    ItemListCallback(ItemListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<CityInfo> agentList) {
        // Clearing first makes each load replace the shown agents instead of appending.
        presenter.getView().clearItems();
        presenter.getView().showAgents(agentList);

    }
}
