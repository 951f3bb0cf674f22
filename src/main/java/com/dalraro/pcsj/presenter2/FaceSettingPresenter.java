/*
 * Binds a BasePresenter to FaceSettingActivity and adds no behaviour beyond the base class.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.pcsj.ui.FaceSettingActivity;

public class FaceSettingPresenter extends BasePresenter<FaceSettingActivity> {
    protected FaceSettingPresenter(FaceSettingActivity activity) {
        super(activity);
    }

}
