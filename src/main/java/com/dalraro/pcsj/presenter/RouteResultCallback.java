/*
 * Handles the reply to saving a common route: a non-null result string is stored through
 * setErweimaUrl and opened on the route result screen.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.util.DebugLog;
import com.dalraro.pcsj.helper.SettingStore;

class RouteResultCallback extends ApiCallback<String> {
    final RoutePresenter presenter;

    RouteResultCallback(RoutePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        this.presenter.getView().dismissDialog();
        DebugLog.logData(data);
        // A null result only dismisses the dialog and stays on the current screen.
        if (data != null) {
            SettingStore.getInstance().setErweimaUrl(data);
            this.presenter.newRouteRequest("app/route_result").putString("url", data).navigate();
        }
    }
}
