/*
 * Face setting screen that only inflates activity_face_setting with an AccountPresenter; initViews
 * is empty, so it keeps no view references.
 */
package com.dalraro.pcsj.ui;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.AccountPresenter;

@LayoutBind("app/face_setting")
public class FaceSettingActivity extends BaseMvpActivity<AccountPresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_face_setting;
    }

    @Override
    public void initViews() {
    }
}
