package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's MapView (the real one renders with Android native libraries that cannot
 * run here): a plain view holding one AMap, which keeps what it is given. The camera is saved
 * into and restored from the activity's state bundle.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle state) {
        if (state != null && state.containsKey("map_zoom")) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(state.getDouble("map_latitude"), state.getDouble("map_longitude")),
                    state.getFloat("map_zoom"), 0, 0)));
        }
    }

    public void onSaveInstanceState(Bundle state) {
        CameraPosition camera = map.getCameraPosition();
        state.putDouble("map_latitude", camera.target.latitude);
        state.putDouble("map_longitude", camera.target.longitude);
        state.putFloat("map_zoom", camera.zoom);
    }

    /**
     * Empty: AMap resumes and pauses its renderer here, and nothing is drawn in this stub.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
