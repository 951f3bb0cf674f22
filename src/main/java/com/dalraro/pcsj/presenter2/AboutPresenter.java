/*
 * Presenter for the about screen: on init it sets the activity title and shows the app's version
 * name from AppContext, behind a label, in the version text.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.library.util.AppContext;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.ui.AboutActivity;

public class AboutPresenter extends BasePresenter<AboutActivity> {
    protected AboutPresenter(AboutActivity activity) {
        super(activity);
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("关于我们");
        ViewUtils.setText(getView().getVersionText(), "当前版本:" + AppContext.getVersionName(getActivity()));
    }
}
