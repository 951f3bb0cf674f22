/*
 * Handles a tap in the city list: the tapped city's name and ad code are returned to the calling
 * screen as an activity result with code 102, and then the screen closes.
 */
package com.dalraro.pcsj.presenter2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalraro.pcsj.bean.CityDetail;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCityPresenter presenter;

    CityItemClickListener(SelectCityPresenter selectCityPresenter) {
        this.presenter = selectCityPresenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes filteredCities, which is the same list the adapter shows, so the lookup
        // stays correct while a search filter is active.
        CityDetail city = this.presenter.filteredCities.get(position);
        Intent intent = new Intent();
        intent.putExtra("city", city.city);
        intent.putExtra("code", city.adCode);
        if (this.presenter.getActivity() != null) {
            this.presenter.getActivity().setResult(102, intent);
            this.presenter.getActivity().finish();
        }
    }
}
