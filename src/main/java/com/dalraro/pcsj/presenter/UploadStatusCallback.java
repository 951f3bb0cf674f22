/*
 * Reads the position-upload response. When it is a map whose isUpload entry is the string "false",
 * the active trip is cleared and LocationService stops.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.ui.LocationService;

import java.util.Map;

class UploadStatusCallback extends com.dalraro.library.net.ApiCallback<Object> {
    final SettingChangeListener parent;

    UploadStatusCallback(SettingChangeListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object response) {
        // Any other response keeps tracking running, including an isUpload holding a Boolean false
        // rather than the string.
        if (response != null && response instanceof Map) {
            if ("false".equals(((Map) response).get("isUpload"))) {
                parent.owner.currentTrip = null;
                LocationService.stop(parent.owner.getActivity());
            }
        }
    }
}
