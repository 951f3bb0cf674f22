/*
 * Drives the WeChat account binding page: on create it sets up the share SDK and loads user info,
 * and each resume reloads it. Binding runs authorizeWeChat, whose WeChatAuthListener passes
 * openid, name and avatar to bindAccount; unbinding runs deleteWeChatAuth, whose
 * UnbindAuthListener then calls unbindAccount. The bind and unbind server calls show a dialog that
 * their callbacks dismiss before reloading user info.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.toast.ToastUtils;
import com.dalraro.pcsj.api2.ViolationApi;
import com.dalraro.pcsj.presenter2.UserInfoPresenter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BindPresenter extends BasePresenter<ViolationApi, UserInfoPresenter> {
    /**
     * Assigned in onViewCreate. authorizeWeChat and deleteWeChatAuth depend on it.
     */
    private UMShareAPI shareApi;

    /**
     * Package-private so the bind and unbind callbacks can refresh the page after their server
     * calls.
     */
    final void loadUserInfo() {
        showDialog();
        getModel().loadUserInfo(new BindPageCallback(this));
    }

    /**
     * 刷新绑定信息
     */
    @Override
    protected void onViewResume() {
        super.onViewResume();
        loadUserInfo();
    }

    public void authorizeWeChat() {
        // Without the WeChat client, only an info toast is shown and no authorization starts.
        if (shareApi.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            shareApi.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new WeChatAuthListener(this));
        } else {
            ToastUtils.showInfo("您还没有安装微信客户端");
        }
    }



    public void selectAvatar() {
        routeTo("api/selectAvatar");
    }

    /**
     * 解绑微信账号
     */
    public void unbindAccount() {
        showDialog();
        getModel().unbindWeChat(new UnbindCallback(this));
    }

    /**
     * 删除微信授权
     */
    public void deleteWeChatAuth() {
        shareApi.deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, new UnbindAuthListener(this));
    }

    /**
     * 绑定页面的初始化
     */
    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        // shareApi and the share config must be set before authorizeWeChat can be used.
        shareApi = UMShareAPI.get(getActivity());
        UMShareConfig shareConfig = new UMShareConfig();
        // Makes the SDK authorize whenever platform info is fetched, which the getPlatformInfo
        // call in authorizeWeChat relies on.
        shareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(shareConfig);
        loadUserInfo();
    }

    /**
     * 开始绑定微信
     * @param openId 微信openId
     * @param username 微信用户名
     * @param avatar 微信头像
     */
    void bindAccount(String openId, String username, String avatar) {
        showDialog();
        getModel().bindWeChat(openId, username, avatar, new BindCallback(this));
    }
}
