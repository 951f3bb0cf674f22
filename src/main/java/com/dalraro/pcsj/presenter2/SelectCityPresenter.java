/*
 * Drives the city picker screen. onInit reads the bundled city_list asset into allCities, sorts it
 * when the platform allows, copies it into filteredCities and binds that list to the adapter.
 * onReady then attaches CitySearchWatcher and CityItemClickListener. Both listeners share the
 * package-private lists and adapter: the watcher rewrites filteredCities in place and the click
 * listener indexes into it, so the adapter must keep holding that same list object.
 */
package com.dalraro.pcsj.presenter2;

import android.os.Build;

import com.dalraro.library.JsonConverter;
import com.dalraro.library.util.AppContext;
import com.dalraro.library.util.ListUtils;
import com.dalraro.pcsj.adapter.CityListAdapter;
import com.dalraro.pcsj.bean.CityDetail;
import com.dalraro.pcsj.ui.SelectCityActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SelectCityPresenter extends BasePresenter<SelectCityActivity> {
    /**
     * Full city list read from the asset. Nothing changes it after loading, and every filter is
     * built from it.
     */
    List<CityDetail> allCities;
    CityListAdapter cityAdapter;
    List<CityDetail> filteredCities;

    protected SelectCityPresenter(SelectCityActivity view) {
        super(view);
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("\u9009\u62e9\u57ce\u5e02");
        getView().getTitleBar().setLineVisible(true);
        InputStream in;
        try {
            in = AppContext.getContext().getAssets().open("city_list.data");
            // bytes are decoded once at the end so multi-byte characters are never split
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The stream is read in 1 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            while (true) {
                int len = in.read(buffer);
                if (len == -1) {
                    break;
                }
                bytes.write(buffer, 0, len);
            }
            this.allCities = JsonConverter.getInstance().fromJson(bytes.toString(), new CityListTypeToken(this).getType());
            in.close();
            // List.sort needs API 24, so on older devices the cities stay in file order.
            if (ListUtils.isNotEmpty(this.allCities) && Build.VERSION.SDK_INT >= 24) {
                this.allCities.sort(new CityItemComparator(this));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // filteredCities is a separate list, so filtering never alters allCities.
        this.filteredCities = new ArrayList();
        this.filteredCities.addAll(this.allCities);
        this.cityAdapter = new CityListAdapter(getActivity(), this.filteredCities);
        getView().getCityList().setAdapter(this.cityAdapter);
    }

    @Override
    protected void onReady() {
        super.onReady();
        getView().getSearchEdit().addTextChangedListener(new CitySearchWatcher(this));
        getView().getCityList().setOnItemClickListener(new CityItemClickListener(this));
    }
}
