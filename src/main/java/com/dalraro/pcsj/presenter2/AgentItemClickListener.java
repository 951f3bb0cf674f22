/*
 * Returns the tapped city's name and code to the calling activity with result code 102 and then
 * closes that activity.
 */
package com.dalraro.pcsj.presenter2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalraro.pcsj.bean.CityInfo;

/**
 * 点击item   将城市编码和名字作为结果返回
 */
class AgentItemClickListener implements AdapterView.OnItemClickListener {

    AgentItemClickListener(AgentPresenter presenter) {
        this.presenter = presenter;
    }

    final AgentPresenter presenter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the presenter's agents list, which is the list the adapter was
        // built on.
        CityInfo cityInfo = presenter.agents.get(position);
        Intent intent = new Intent();
        intent.putExtra("city", cityInfo.cityName);
        // Concatenating with an empty string turns adCode into text whatever its declared type.
        intent.putExtra("code", cityInfo.adCode + "");
        if (presenter.getActivity() != null) {
            presenter.getActivity().setResult(102, intent);
            presenter.getActivity().finish();
        }
    }
}
