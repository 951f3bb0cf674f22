/*
 * After each edit of the search box, rebuilds the presenter's filtered city list in place and
 * tells the adapter, which shows that same list, to redraw.
 */
package com.dalraro.pcsj.presenter2;

import android.text.Editable;
import android.text.TextUtils;

import com.dalraro.library.widget.TextWatcherAdapter;
import com.dalraro.pcsj.bean.CityDetail;

class CitySearchWatcher extends TextWatcherAdapter {
    final SelectCityPresenter presenter;

    CitySearchWatcher(SelectCityPresenter selectCityPresenter) {
        this.presenter = selectCityPresenter;
    }

    @Override
    protected void onAfterTextChanged(Editable s) {
        String filter = s.toString();
        this.presenter.filteredCities.clear();
        // An empty query restores every city. Otherwise a city is kept when its name contains the
        // query text anywhere; the match is case-sensitive.
        if (TextUtils.isEmpty(filter)) {
            this.presenter.filteredCities.addAll(this.presenter.allCities);
        } else {
            for (CityDetail city : this.presenter.allCities) {
                if (city.city.contains(filter)) {
                    this.presenter.filteredCities.add(city);
                }
            }
        }
        this.presenter.cityAdapter.notifyDataSetChanged();
    }
}
