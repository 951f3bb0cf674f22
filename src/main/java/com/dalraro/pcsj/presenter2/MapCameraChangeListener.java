/*
 * Camera listener for the order map that ignores moves in progress and only logs the zoom level
 * once a camera change finishes; it changes no state.
 */
package com.dalraro.pcsj.presenter2;

import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

class MapCameraChangeListener implements AMap.OnCameraChangeListener {

    final OrderMapPresenter presenter;

    MapCameraChangeListener(OrderMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.e("___mapCamera", "当前地图的缩放级别: " + cameraPosition.zoom);
    }
}
