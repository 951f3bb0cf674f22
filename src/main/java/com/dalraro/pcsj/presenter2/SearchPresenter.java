/*
 * Drives the address search screen. One searchResults list backs the result adapter and holds
 * either the saved location history or the latest map POI results. onInit loads the history from
 * SettingStore's JSON and shows it. AddressSearchWatcher switches between searching and history as
 * the text changes, and AddressItemClickListener saves the chosen place and returns it.
 * historyList, searchResults and adapter are package-visible so those listeners can share them.
 */
package com.dalraro.pcsj.presenter2;

import com.amap.api.services.core.PoiItem;
import com.dalraro.library.JsonConverter;
import com.dalraro.library.json.ListTypeOfParameterized;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.adapter.PlaceListAdapter;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.SelectAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SelectAddressActivity> {

    protected SearchPresenter(SelectAddressActivity view) {
        super(view);
    }

    List<PlaceInfo> historyList;
    List<PlaceInfo> searchResults;
    PlaceListAdapter adapter;

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("选择地址");
        String json = SettingStore.getInstance().getLocationHistoryJson();
        JsonConverter converter = JsonConverter.getInstance();
        // ListTypeOfParameterized supplies the generic List<PlaceInfo> type that the converter
        // needs to parse the history JSON.
        historyList = converter.fromJson(json, new ListTypeOfParameterized(PlaceInfo.class));
        searchResults = new ArrayList<>();
        // searchResults is only cleared and refilled, never reassigned, so the adapter built on it
        // sees every update after notifyDataSetChanged.
        adapter = new PlaceListAdapter(getActivity(), searchResults);
        getView().getResultList().setAdapter(adapter);
        showHistory();
    }

    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getClearView(), new ReloadClickListener(this));
        getView().getSearchEdit().addTextChangedListener(new AddressSearchWatcher(this));
        getView().getResultList().setOnItemClickListener(new AddressItemClickListener(this));
    }

    public void showHistory() {
        // With no saved history, the list and the history layout are left as they are, so clearing
        // the search text keeps the last POI results on screen.
        if (historyList != null && historyList.size() > 0) {
            searchResults.clear();
            searchResults.addAll(historyList);
            adapter.notifyDataSetChanged();
            ViewUtils.setVisible(getView().getHistoryLayout(), true);
        }
    }

    /**
     * Hides the history header and replaces the list with one PlaceInfo per POI, in the given
     * order.
     */
    public void showPoiResults(ArrayList<PoiItem> list) {
        ViewUtils.setVisible(getView().getHistoryLayout(), false);
        searchResults.clear();
        for (PoiItem poiItem : list) {
            searchResults.add(new PlaceInfo(poiItem));
        }
        adapter.notifyDataSetChanged();
    }
}
