package com.dalraro.pcsj.presenter;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalraro.library.util.ListUtils;

import java.util.ArrayList;

class PoiSearchListener implements PoiSearch.OnPoiSearchListener {
    final AddressSearchPresenter presenter;

    PoiSearchListener(AddressSearchPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the search hits. With no hits, or no result from a failed search, the view falls back
     * to search history instead of an empty list.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        ArrayList<PoiItem> list = poiResult == null ? null : poiResult.getPois();
        if (ListUtils.isNotEmpty(list)) {
            presenter.getView().showPoiResults(list);
        } else {
            presenter.getView().showHistory();
        }
    }

    /**
     * Only keyword search is used here.
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int code) {
    }
}
