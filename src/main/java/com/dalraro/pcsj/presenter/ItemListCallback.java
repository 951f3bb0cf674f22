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
        // Ends the loading shown by ItemListPresenter; showAgents replaces the shown agents.
        presenter.getView().dismissDialog();
        presenter.getView().showAgents(agentList);

    }
}
