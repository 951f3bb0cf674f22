/*
 * Agent selection screen with an ItemListPresenter. Its only view is a ListView, which is exposed
 * so an adapter can be attached from outside the activity.
 */
package com.dalraro.pcsj.ui;

import android.widget.ListView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.ItemListPresenter;

/**
 * 选择加盟商页面
 */
@LayoutBind("app/select_agents")
public class SelectAgentsActivity extends BaseMvpActivity<ItemListPresenter> {

    private ListView agentList;

    @Override
    protected void initViews() {
        // The list is null until this lookup runs.
        agentList= (ListView) findViewById(R.id.lv_agent);
    }

    public ListView getAgentList() {
        return agentList;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_agents;
    }
}
