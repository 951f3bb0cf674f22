/*
 * Drives the agent selection screen. onInit sets the title, shows the back button, and binds an
 * adapter and a click listener to one shared agents list. showAgents later refills that same list
 * in place, so the rows and the click positions stay in step.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.library.util.ListUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.adapter.AgentListAdapter;
import com.dalraro.pcsj.bean.CityInfo;
import com.dalraro.pcsj.ui.SelectAgentsActivity;

import java.util.ArrayList;
import java.util.List;

public class AgentPresenter extends BasePresenter<SelectAgentsActivity> {
    private AgentListAdapter adapter;
    List<CityInfo> agents;

    protected AgentPresenter(SelectAgentsActivity view) {
        super(view);
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle(getActivity().getResources().getString(R.string.user_agents));
        getView().getTitleBar().setLeftVisible(true);
        agents = new ArrayList<>();
        adapter = new AgentListAdapter(getActivity(), agents);
        getView().getAgentList().setAdapter(adapter);
        getView().getAgentList().setOnItemClickListener(new AgentItemClickListener(this));
    }

    public void showAgents(List<CityInfo> agentList) {
        // When isNotEmpty rejects the new list, the previously shown agents stay on screen rather
        // than being cleared.
        if (ListUtils.isNotEmpty(agentList)) {
            agents.clear();
            for (CityInfo agent : agentList) {
                if (agentList != null && agentList.size() > 0) {
                    agents.add(agent);
                }
            }
            // The adapter redraws only after notifyDataSetChanged, because the list was changed in
            // place.
            adapter.notifyDataSetChanged();
        }
    }
}
