package com.dalraro.pcsj.presenter2;

import com.dalraro.pcsj.bean.CityDetail;

import java.util.List;

/**
 * Subclassing Gson's TypeToken captures the generic type List<CityDetail>, so JSON can be parsed
 * into a typed list of cities.
 */
class CityListTypeToken extends com.google.gson.reflect.TypeToken<List<CityDetail>> {

    CityListTypeToken(SelectCityPresenter owner) {
        this.owner = owner;
    }

    final SelectCityPresenter owner;

}
