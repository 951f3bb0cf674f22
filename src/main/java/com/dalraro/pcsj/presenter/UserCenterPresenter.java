/*
 * Backs the user center: it shows the stored user info on view creation and routes to the
 * certification, info, wallet and common-route pages.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.toast.ToastUtils;
import com.dalraro.pcsj.bean.UserInfo;
import com.dalraro.pcsj.api.Routes;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.api2.ProfileApi;
import com.dalraro.pcsj.presenter2.DriverInfoPresenter;

public class UserCenterPresenter extends BasePresenter<ProfileApi, DriverInfoPresenter> {

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        UserInfo info = SettingStore.getInstance().getUserInfo();
        if (info != null) {
            getView().showDriverInfo(info);
        }
    }

    public void openCertification() {
        routeTo("app/certification");
    }

    public void openInfo() {
        routeTo("api/getInfo");
    }

    public void openWallet() {
        newRouteRequest("app/my_wallet")
                .putString("url", Routes.WALLET_URL)
                .navigate();
    }

    public void openCommonRoute() {
        UserInfo info = SettingStore.getInstance().getUserInfo();
        if (info != null) {
            // Both flags must equal 1, so realNameAuth 1 with driverAuth 0 shows a toast and
            // stops. With no stored user info the check is skipped and routing goes ahead.
            if ((info.realNameAuth != 1) || (info.driverAuth != 1)) {
                ToastUtils.showInfo("请先实名认证和车主认证");
                return;
            }
        }

        routeTo("app/common_route");

    }
}
