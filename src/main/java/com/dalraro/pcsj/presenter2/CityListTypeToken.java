package com.dalraro.pcsj.presenter2;

import com.dalraro.pcsj.bean.CityDetail;

import java.util.List;

class CityListTypeToken extends d.a.b.b.a_2<List<CityDetail>> {

    /**
     * Keeps a reference to the owning SelectCityPresenter.
     */
    CityListTypeToken(SelectCityPresenter owner) {
        this.owner = owner;
    }

    final SelectCityPresenter owner;

}
