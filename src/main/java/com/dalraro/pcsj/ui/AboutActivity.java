/*
 * About screen bound to the app/about layout key. It only looks up the version text view and
 * exposes it through getVersionText; nothing in this class writes to it.
 */
package com.dalraro.pcsj.ui;

import android.widget.TextView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.DetailPresenter;

@LayoutBind("app/about")
public class AboutActivity extends BaseMvpActivity<DetailPresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        // versionText stays null until initViews has run.
        this.versionText = (TextView) findViewById(R.id.tv_version);
    }

    public TextView getVersionText() {
        return this.versionText;
    }
    private TextView versionText;
}
