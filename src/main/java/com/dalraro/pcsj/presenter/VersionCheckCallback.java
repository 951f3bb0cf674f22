package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.util.AppContext;
import com.dalraro.pcsj.bean.UpdateInfo;

/**
 * Compares versions after dropping the dots. For example, server "1.2.4" becomes 124 and local
 * "1.2.3" becomes 123, so the dialog is shown.
 */
class VersionCheckCallback extends ApiCallback<UpdateInfo> {
    final MainPresenter owner;

    VersionCheckCallback(MainPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UpdateInfo data) {
        String server = data.updateVersion.replace(".", "");
        String local = AppContext.getVersionName(owner.getActivity()).replace(".", "");

        // The dialog appears only when the server number is strictly greater.
        if (Integer.valueOf(server) > Integer.valueOf(local)) {
            owner.showUpdateDialog(data);
        }
    }
}
