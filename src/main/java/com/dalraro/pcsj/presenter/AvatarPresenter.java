/*
 * Loads the avatar choices as soon as the view is created, and uploads a chosen image path.
 * DetailCallback and AvatarUploadCallback deliver the two results.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.api2.VehicleListApi;
import com.dalraro.pcsj.presenter2.SelectIconPresenter;

public class AvatarPresenter extends BasePresenter<VehicleListApi, SelectIconPresenter> {
    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        loadAvatars();
    }

    private void loadAvatars() {
        getModel().loadAvatars(new DetailCallback(this));
    }

    public void uploadAvatar(String path) {
        getModel().setAvatar(path, new AvatarUploadCallback(this));
    }
}
