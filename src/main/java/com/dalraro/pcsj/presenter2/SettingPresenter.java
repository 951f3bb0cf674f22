/*
 * Sets up the settings screen. onInit sets the title, and onReady binds a throttled listener to
 * each of the face, help, good-idea, about and exit views, each of which calls one entry method on
 * the view's presenter.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.ui.MySettingActivity;

public class SettingPresenter extends BasePresenter<MySettingActivity> {
    protected SettingPresenter(MySettingActivity view) {
        super(view);
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("设置");
    }

    /**
     * Each view gets its own listener, which opens that view's entry.
     */
    @Override
    protected void onReady() {
        super.onReady();
        // The listener class names do not match the views they are bound to; the call inside each
        // listener decides the action, for example SettingExitClickListener opens the face
        // setting.
        ViewUtils.setOnClick(getView().getFaceView(), new SettingExitClickListener(this));
        ViewUtils.setOnClick(getView().getHelpView(), new SettingClearCacheClickListener(this));
        ViewUtils.setOnClick(getView().getGoodIdeaView(), new SettingAboutClickListener(this));
        ViewUtils.setOnClick(getView().getAboutView(), new SettingPasswordClickListener(this));
        ViewUtils.setOnClick(getView().getExitButton(), new SettingNotifyClickListener(this));
    }
}
