/*
 * Presenter for GuideActivity that fills the view pager with a GuidePagerAdapter during
 * initialisation and, once ready, makes the welcome text clickable so it can end the guide.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.adapter.GuidePagerAdapter;
import com.dalraro.pcsj.ui.GuideActivity;

public class GuidePresenter extends BasePresenter<GuideActivity> {

    protected GuidePresenter(GuideActivity activity) {
        super(activity);
    }

    @Override
    protected void onInit() {
        super.onInit();
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(getView());
        getView().getViewPager().setAdapter(pagerAdapter);
        // The listener gets the same adapter instance that was set on the pager, so its last-page
        // check uses the pager's own page count.
        getView().getViewPager().addOnPageChangeListener(new GuidePageChangeListener(this, pagerAdapter));
    }

    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getWelcomeText(), new GuideClickListener(this));
    }
}
