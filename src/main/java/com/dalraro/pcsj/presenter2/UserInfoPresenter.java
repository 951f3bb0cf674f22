/*
 * Presenter for the personal info screen: onInit sets the title, onReady wires the photo and
 * WeChat rows to click listeners, and showUserInfo fills the fields from a UserInfo.
 * showUnbindDialog asks before unbinding WeChat, with button listeners that receive this
 * presenter.
 */
package com.dalraro.pcsj.presenter2;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.dalraro.library.ImageLoader;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.bean.UserInfo;
import com.dalraro.pcsj.ui.UserInfoActivity;

public class UserInfoPresenter extends BasePresenter<UserInfoActivity> {
    protected UserInfoPresenter(UserInfoActivity activity) {
        super(activity);
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("个人信息");
    }

    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getImageLayout(), new UserInfoClickListener(this));
        ViewUtils.setOnClick(getView().getWechatLayout(), new ProfileNameClickListener(this));
    }

    /**
     * The name falls back to nickName when empty, and an empty wxName shows a not-bound label
     * instead.
     */
    public void showUserInfo(UserInfo userInfo) {
        String name = userInfo.name;
        if (TextUtils.isEmpty(name)) {
            name = userInfo.nickName;
        }
        ViewUtils.setText(getView().getNameView(), name);

        if (!TextUtils.isEmpty(userInfo.wxName)) {
            ViewUtils.setText(getView().getWechatView(), userInfo.wxName);
        } else {
            ViewUtils.setText(getView().getWechatView(), "未绑定");
        }
        // An empty company or avatar leaves the current text or image in place rather than
        // clearing it.
        if (!TextUtils.isEmpty(userInfo.company)) {
            ViewUtils.setText(getView().getCompanyView(), userInfo.company);
        }
        if (!TextUtils.isEmpty(userInfo.avatar)) {
            ImageLoader.getInstance().loadUrlImage(getView().getPhotoView(), userInfo.avatar);
        }
        ViewUtils.setText(getView().getPhoneView(), userInfo.mobile);

    }

    /**
     * Final, so subclasses cannot override it; a new dialog is built on every call.
     */
    final void showUnbindDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否解除已绑定的微信？");
        builder.setPositiveButton("解绑", new LogoutConfirmListener(this));
        builder.setNegativeButton("取消", new LogoutCancelListener(this));
        builder.create().show();
    }
}
