/*
 * Requests the agent list when the view is created, with a loading dialog shown first.
 * ItemListCallback dismisses that dialog before handing the list to the view.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.api2.UserInfoApi;
import com.dalraro.pcsj.presenter2.AgentPresenter;

public class ItemListPresenter extends BasePresenter<UserInfoApi, AgentPresenter> {
    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        loadAgents();
    }

    private void loadAgents() {
        getView().showDialog();
        getModel().loadAgents(new ItemListCallback(this));
    }
}
