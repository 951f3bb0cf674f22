/*
 * Shows a list of CityInfo entries as single-text rows through ViewHolderBaseAdapter. The base
 * adapter inflates item_agent for each new row and hands it to initViews to find the text view,
 * then calls bind for each position with a non-null entry, which writes that entry's cityName.
 */
package com.dalraro.pcsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.CityInfo;

import java.util.List;

public class AgentListAdapter extends ViewHolderBaseAdapter<CityInfo, AgentListAdapter.AgentViewHolder> {

    public AgentListAdapter(Context context, List<CityInfo> data) {
        super(context, data);
    }

    @Override
    protected AgentViewHolder createViewHolder() {
        return new AgentViewHolder();
    }

    class AgentViewHolder implements ItemHolder<CityInfo> {

        TextView agentView;

        @Override
        public void initViews(View view) {
            agentView = (TextView) view.findViewById(R.id.tv_agent);

        }

        @Override
        public void bind(int position, CityInfo item) {
            // Only cityName is shown; no other CityInfo field reaches this row.
            ViewUtils.setText(agentView, item.cityName);

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_agent;
        }
    }

}
