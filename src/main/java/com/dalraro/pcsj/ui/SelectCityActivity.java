/*
 * City selection screen with a HistoryPresenter. It binds a search box and a city list and returns
 * them through getters, so filtering and list contents are handled from outside the activity.
 */
package com.dalraro.pcsj.ui;

import android.widget.EditText;
import android.widget.ListView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.HistoryPresenter;

/**
 * 城市选择页面
 */
@LayoutBind("app/select_city")
public class SelectCityActivity extends BaseMvpActivity<HistoryPresenter> {

    private EditText searchEdit;
    private ListView cityList;

    @Override
    public void initViews() {
        // Both fields stay null until initViews runs.
        searchEdit = (EditText) findViewById(R.id.et_search);
        cityList = (ListView) findViewById(R.id.lv);
    }

    public EditText getSearchEdit() {
        return searchEdit;
    }

    public ListView getCityList() {
        return cityList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }
}
