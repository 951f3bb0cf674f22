/*
 * Starts an AMap POI search for a keyword. PoiSearchListener receives the results and hands them
 * to this presenter's view.
 */
package com.dalraro.pcsj.presenter;

import com.amap.api.services.poisearch.PoiSearch;
import com.dalraro.pcsj.api2.PoiSearchApi;
import com.dalraro.pcsj.presenter2.SearchPresenter;

public class AddressSearchPresenter extends BasePresenter<PoiSearchApi, SearchPresenter> {
    /**
     * 查找POI
     */
    public void searchAddress(String keyword) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearchListener(this));
        // Returns at once, because results arrive later through the listener. That listener must
        // be set before this call.
        poiSearch.searchPOIAsyn();


    }


}
