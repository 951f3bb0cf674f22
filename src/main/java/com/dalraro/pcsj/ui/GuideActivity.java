/*
 * Guide screen with no title bar. It holds a ViewPager and a welcome text view, both found in
 * initViews and exposed through getters.
 */
package com.dalraro.pcsj.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.LogoutPresenter;

@LayoutBind("app/guide")
public class GuideActivity extends BaseMvpActivity<LogoutPresenter> {
    public TextView getWelcomeText() {
        return welcomeText;
    }

    private TextView welcomeText;

    public ViewPager getViewPager() {
        return this.viewPager;
    }

    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * Returning false turns off the base activity's title bar for this screen.
     */
    @Override
    protected boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    protected void initViews() {
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.welcomeText = (TextView) findViewById(R.id.tv_welcome);
    }
}
