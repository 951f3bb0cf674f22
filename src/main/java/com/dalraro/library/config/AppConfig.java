package com.dalraro.library.config;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;

/**
 * Host-app hooks behind AppConfigManager. When no implementation is set, the manager falls back to
 * a null base URL, success code -1, logging on and no loading dialog.
 */
public interface AppConfig {

    /**
     * Receives the application instance.
     */
    void attachApplication(Application application);

    /**
     * for:
     * <ul>
     *     <li>init FrameWork</li>
     * </ul>
     */
    void onContextCreate(Context context);

    /**
     *
     * @return api request baseUrl
     */
    String getBaseUrl();

    /**
     *
     * for:
     * <ul>
     *     <li>error handle uniformly</li>
     * </ul>
     * @return handled ? true :false
     */
    boolean handleApiError(int errCode, String errMsg);

    /**
     *
     * @return loading Dialog
     */
    Dialog createLoadingDialog(Context context);


    /**
     * for:
     * <ul>
     *     <li>release resource( is register event ,must unRegister it ) here</li>
     * </ul>
     */
    void onContextDestroy(Context context);

    /**
     *
     * @return success code
     */
    int getSuccessCode();

    /**
     * for:
     * <ul>
     *<li>release application resource</li>
     * </ul>
     */
    void onLowMemory();

    /**
     * @return log enable or not
     */
    boolean isLogEnabled();
}
