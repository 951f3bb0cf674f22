/*
 * Runs the main screen: on create it loads driver status, requests storage, camera, phone and
 * location permissions, sets the push alias from the stored phone and checks for an update; each
 * resume reloads driver status. Push messages arrive through the event bus because usesEventBus
 * returns true. VersionCheckCallback calls showUpdateDialog, whose confirm button calls openLink
 * and whose cancel button may exit the app.
 */
package com.dalraro.pcsj.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.dalraro.library.config.AppConfigManager;
import com.dalraro.library.permission.PermissionChecker;
import com.dalraro.library.permission.PermissionHelper;
import com.dalraro.library.util.DebugLog;
import com.dalraro.pcsj.api2.DriverApi;
import com.dalraro.pcsj.bean.UpdateInfo;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.push.PushMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPresenter extends BasePresenter<DriverApi, com.dalraro.pcsj.presenter2.MainPresenter> {
    /**
     * 检测是否要更新
     */
    private void checkUpdate() {
        getModel().loadVersion(new VersionCheckCallback(this));
    }

    private void loadUserInfo() {
        getModel().loadDriverStatus(new UserInfoCallback(this));
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        loadUserInfo();
    }

    /**
     * 跳入去设置页面
     */
    public void openSettings() {
        routeTo("app/setting");
    }

    /**
     * @param message 推送消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHomePage(PushMessage message) {
        // Push events are ignored while no view is attached.
        if (getView() != null) {
            DebugLog.logData("___Main-EventStatus: " + message.type);
            // Type 108 only refreshes driver status; any other type goes to navigateTo with 0 and
            // the type as arguments.
            if (message.type == 108) {
                loadUserInfo();
            } else {
                getView().navigateTo(0, message.type);
            }
        }
    }

    /**
     * 主页的初始化
     */
    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        loadUserInfo();

        PermissionHelper.getInstance().requestPermissions(getActivity(), new int[]{PermissionChecker.TYPE_STORAGE, PermissionChecker.TYPE_CAMERA, PermissionChecker.TYPE_PHONE, PermissionChecker.TYPE_LOCATION});

        // 初始化别名
        String alias = SettingStore.getInstance().getPhone();
        // The alias is set only when a phone is stored, as LoginCallback does; logout removes the
        // alias with the same id 1.
        if (!TextUtils.isEmpty(alias)) {
            JPushInterface.setAlias(AppConfigManager.getInstance().getApplication(), 1, alias);
        }
        checkUpdate();
    }

    /**
     * 显示更新框
     * @param info UpdateInfo对象
     */
    void showUpdateDialog(UpdateInfo info) {
        // Skips the dialog if the activity is gone or the view is not ready, since this runs from
        // an async result.
        if (getActivity() != null && isViewReady()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Each "//" in the description becomes a line break, e.g. "Fixes//Speed" shows as two
            // lines.
            String content = info.updateDescription.replace("//", "\n");
            builder.setTitle("版本更新-V" + info.updateVersion);
            builder.setMessage(content);
            builder.setPositiveButton("确定", new UpdateConfirmListener(this, info));
            builder.setNegativeButton("取消", new UpdateCancelListener(this, info));
            builder.create();
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * @param url 要在浏览器中打开的地址
     */
    final void openLink(String url) {
        Activity activity = getActivity();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // With no app able to handle the link, a short toast is shown instead of starting an
        // activity.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(activity.getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }
}
