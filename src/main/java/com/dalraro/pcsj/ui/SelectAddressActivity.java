/*
 * Address search screen with an AddressSearchPresenter. It binds a search box, a history section
 * with a clear control, and a result list, and returns each through a getter. Filling the list,
 * showing the history and reacting to input are all done by code outside the activity. Before
 * initViews runs, every getter returns null.
 */
package com.dalraro.pcsj.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.AddressSearchPresenter;

/**
 * 选择地址页面
 */
@LayoutBind("app/select_address")
public class SelectAddressActivity extends BaseMvpActivity<AddressSearchPresenter> {

    private EditText searchEdit;
    private LinearLayout historyLayout;
    private TextView clearView;
    private ListView resultList;

    public TextView getClearView() {
        return clearView;
    }

    @Override
    public void initViews() {
        // Each cast must match the widget type declared for that id in activity_select_address.
        searchEdit=(EditText)findViewById(R.id.et_search);
        historyLayout=(LinearLayout)findViewById(R.id.ll_history);
        clearView=(TextView)findViewById(R.id.tv_clear);
        // The result list uses the generic id R.id.lv, which is resolved only within this layout.
        resultList=(ListView)findViewById(R.id.lv);
    }

    public EditText getSearchEdit() {
        return searchEdit;
    }

    public LinearLayout getHistoryLayout() {
        return historyLayout;
    }

    public ListView getResultList() {
        return resultList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }
}
