package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.util.AppContext;
import com.dalraro.pcsj.bean.UpdateInfo;

/**
 * Compares versions part by part, as numbers read from each part's leading digits (a missing part
 * counts as 0). For example, server "1.2.10" is newer than local "1.2.9", so the dialog is shown.
 */
class VersionCheckCallback extends ApiCallback<UpdateInfo> {
    final MainPresenter owner;

    VersionCheckCallback(MainPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UpdateInfo data) {
        String[] server = data.updateVersion.split("\\.");
        String[] local = AppContext.getVersionName(owner.getActivity()).split("\\.");

        // The dialog appears only when the first differing part is greater on the server.
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int serverPart = i < server.length ? Integer.valueOf("0" + server[i].replaceAll("\\D.*", "")) : 0;
            int localPart = i < local.length ? Integer.valueOf("0" + local[i].replaceAll("\\D.*", "")) : 0;
            if (serverPart != localPart) {
                if (serverPart > localPart) {
                    owner.showUpdateDialog(data);
                }
                return;
            }
        }
    }
}
