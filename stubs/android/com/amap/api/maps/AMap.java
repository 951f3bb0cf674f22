package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map controller (the real one drives a native renderer): it keeps the
 * location style, settings, camera, markers and listeners it is given, and tells the camera
 * listener of each camera move. Nothing is drawn.
 */
public class AMap {
    /** Told when a marker is tapped; true when the tap was handled. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Told of each new fix of the my-location layer. */
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /** Told while and after the camera moves. */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    /** The SDK's default view: Beijing at zoom 10. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private OnMarkerClickListener markerClickListener;
    /**
     * Never called here, while AMap calls it with each fix once my location is enabled.
     */
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnCameraChangeListener cameraChangeListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        // Both calls come at once inside moveCamera; AMap reports them as the map renders.
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /** Moves at once: there is no animation to watch. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map (nothing is drawn, so all of them count as on screen). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }
}
