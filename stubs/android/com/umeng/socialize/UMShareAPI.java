package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Umeng social SDK, whose WeChat sign-in needs the WeChat client and Tencent's
 * servers (neither can be had). It plays the WeChat authorisation page: the user allows (the
 * profile comes back with an openid this stand-in makes, kept for the device as WeChat keeps it
 * per user and app), refuses (an error) or backs out (a cancel). Deleting the authorisation
 * forgets it and completes.
 */
public class UMShareAPI {
    private static final int ACTION_AUTH = 0;
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    /**
     * Held only in memory, so a new process makes a new openid, unlike WeChat, where a user's
     * openid for one app stays the same.
     */
    private static String openId;
    private static boolean authorised;

    private UMShareConfig config = new UMShareConfig();
    private AlertDialog page;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** The stand-in is the WeChat client, so it is there whenever the platform is WeChat. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        if (authorised && !config.needAuthOnGetUserInfo) {
            complete(platform, listener);
            return;
        }
        page = new AlertDialog.Builder(activity)
                .setTitle("微信登录")
                .setMessage(activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " 申请获得你的昵称、头像")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        authorised = true;
                        complete(platform, listener);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onError(platform, ACTION_GET_PROFILE, new Throwable("用户拒绝授权"));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel(platform, ACTION_GET_PROFILE);
                    }
                })
                .create();
        page.show();
    }

    private static void complete(SHARE_MEDIA platform, UMAuthListener listener) {
        if (openId == null) {
            openId = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        data.put("screen_name", "微信用户" + openId.substring(openId.length() - 4));
        // Always empty here, where the real profile carries the address of the user's avatar.
        data.put("iconurl", "");
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        authorised = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /** Drops what was kept for the activity that is going away. */
    public void release() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }
}
