/*
 * Presenter for the user center fragment: in onReady it wires four profile click listeners to the
 * header and row icons, and showDriverInfo fills the avatar, name, sex and phone views from a
 * UserInfo.
 */
package com.dalraro.pcsj.presenter2;

import android.text.TextUtils;

import com.dalraro.library.ImageLoader;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.bean.UserInfo;
import com.dalraro.pcsj.fragment.UserCenterFragment;

public class DriverInfoPresenter extends BasePresenter<UserCenterFragment> {
    protected DriverInfoPresenter(UserCenterFragment fragment) {
        super(fragment);
    }

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getCenterRightIcon(), new ProfileClickListener(this));
        ViewUtils.setOnClick(getView().getWalletRight(), new ProfileLogoutClickListener(this));
        ViewUtils.setOnClick(getView().getAuthenticRight(), new ProfileCloseClickListener(this));
        ViewUtils.setOnClick(getView().getRouteRight(), new ProfileDialogClickListener(this));
    }

    /**
     * Expects a non-null userInfo; the avatar URL goes straight to ImageLoader, and the name falls
     * back to nickName when name is null or empty.
     */
    public void showDriverInfo(UserInfo userInfo) {
        ImageLoader.getInstance().loadUrlImage(getView().getHeadImage(),userInfo.avatar);
        String name = userInfo.name;
        if (TextUtils.isEmpty(name)) {
            name = userInfo.nickName;
        }
        // A sex value of 0 is shown as female; any other value, including ones outside 0 and 1, is
        // shown as male.
        if (userInfo.sex == 0) {
            ViewUtils.setText(getView().getSexText(),"女");
        } else {
            ViewUtils.setText(getView().getSexText(),"男");
        }
        ViewUtils.setText(getView().getNameText(), name);
        ViewUtils.setText(getView().getPhoneText(), userInfo.mobile);
    }
}
