/*
 * Orders cities by only the first character of their pinyin. Cities with the same initial compare
 * as equal, so a stable sort keeps their existing order. An empty pinyin makes charAt(0) throw.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.pcsj.bean.CityDetail;

import java.util.Comparator;

class CityItemComparator implements Comparator<CityDetail> {
    CityItemComparator(SelectCityPresenter selectCityPresenter) {
        this.owner = selectCityPresenter;
    }

    final SelectCityPresenter owner;

    @Override
    public int compare(CityDetail first, CityDetail second) {
        char start1 = first.pinyin.charAt(0);
        char start2 = second.pinyin.charAt(0);
        if (start1 > start2) return 1;
        else if (start1 == start2) return 0;
        return -1;
    }
}
