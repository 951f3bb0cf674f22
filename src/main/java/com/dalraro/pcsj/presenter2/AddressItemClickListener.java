/*
 * Handles a tap on an address row by adding the place to the front of the location history, saving
 * that history, and returning the place as JSON to the calling activity. It reads and changes the
 * SearchPresenter's searchResults and historyList directly, so both must exist before any click
 * arrives.
 */
package com.dalraro.pcsj.presenter2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalraro.library.JsonConverter;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.helper.SettingStore;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

    final SearchPresenter presenter;

    AddressItemClickListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A position outside the current results is ignored, so nothing is saved or returned.
        if (position >= 0 && position < presenter.searchResults.size()) {
            PlaceInfo placeInfo = presenter.searchResults.get(position);
            // The contains check uses PlaceInfo equality, so a place already in history is neither
            // moved to the front nor saved again.
            if (!presenter.historyList.contains(placeInfo)) {
                presenter.historyList.add(0, placeInfo);
                SettingStore.getInstance().setLocationHistory(presenter.historyList);
            }
            Intent intent = new Intent();
            intent.putExtra("address", JsonConverter.getInstance().toJson(placeInfo));
            // With no attached activity the place is still saved to history, but nothing is
            // returned.
            if (presenter.getActivity() != null) {
                presenter.getActivity().setResult(Activity.RESULT_OK, intent);
                presenter.getActivity().finish();
            }
        }
    }
}
