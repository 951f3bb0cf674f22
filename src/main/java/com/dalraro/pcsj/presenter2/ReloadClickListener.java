/*
 * Clears the search results shown by the adapter and the location history. It then stores the
 * emptied history in SettingStore so the saved history is cleared as well.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.helper.SettingStore;

class ReloadClickListener extends ThrottledClickListener {
    final SearchPresenter presenter;

    ReloadClickListener(SearchPresenter searchPresenter) {
        presenter = searchPresenter;
    }

    @Override
    protected void onValidClick(View v) {
        presenter.searchResults.clear();
        presenter.adapter.notifyDataSetChanged();
        presenter.historyList.clear();
        SettingStore.getInstance().setLocationHistory(presenter.historyList);
    }
}
