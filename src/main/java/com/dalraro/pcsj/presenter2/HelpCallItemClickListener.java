/*
 * Item click handler for the help-call list: it looks up the tapped contact in the presenter's
 * helpCalls and asks the view's presenter to show a call dialog for it.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;
import android.widget.AdapterView;

import com.dalraro.pcsj.bean.CityContact;

class HelpCallItemClickListener implements AdapterView.OnItemClickListener {

    final HelpCallPresenter presenter;

    HelpCallItemClickListener(HelpCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // For a negative position this only refreshes the adapter and returns.
        if (position < 0 || position > presenter.helpCalls.size()) {
            presenter.adapter.notifyDataSetChanged();
            return;
        }
        CityContact item = presenter.helpCalls.get(position);
        presenter.getView().getPresenter().showCallDialog(item);
    }
}
