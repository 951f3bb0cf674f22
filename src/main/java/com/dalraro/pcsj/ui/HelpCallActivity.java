/*
 * Help call screen bound to app/help_call. It finds a single ListView in initViews and exposes it
 * through getListView; no adapter is set here.
 */
package com.dalraro.pcsj.ui;

import android.widget.ListView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.CallServicePresenter;

@LayoutBind("app/help_call")
public class HelpCallActivity extends BaseMvpActivity<CallServicePresenter> {
    public ListView getListView() {
        return this.listView;
    }

    private ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_call;
    }

    @Override
    public void initViews() {
        this.listView = (ListView) findViewById(R.id.lv);
    }
}
