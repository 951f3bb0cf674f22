/*
 * Drives the pick-up map for one trip. It reads the trip number and status from the intent, sets
 * up the AMap view and asks the view's presenter to load the order. applyOrder then rebuilds the
 * passenger list, places one marker per passenger and frames the camera around them and the stored
 * location, while updateActions sets the bottom-bar action for the trip status and seat count.
 * passengers and markers are parallel lists, so one index names the same rider in both.
 */
package com.dalraro.pcsj.presenter2;

import android.content.Intent;
import android.location.Location;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.DebugLog;
import com.dalraro.library.util.ListUtils;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.DriverOrderStatus;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.OrderMapActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderMapPresenter extends BasePresenter<OrderMapActivity> implements
        AMap.OnMarkerClickListener,
        AMap.OnMyLocationChangeListener{
    /**
     * Set by applyOrder to whether the order's backList has any riders.
     */
    boolean hasSharedRiders = false;
    /**
     * Index i here must match index i in markers; applyOrder fills both in the same loop and
     * removeSelected removes from both.
     */
    List<DriverOrderStatus.PassengerInfo> passengers = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();
    String driverTradeNo;
    /**
     * Trip status from the intent, or -1 when the extra is missing; applyOrder and updateActions
     * replace it later.
     */
    private int status;
    /**
     * Booked seat count from the last applyOrder, zero until one arrives; updateActions reads it
     * to pick its action.
     */
    private int seatCount;
    int selectedIndex;
    private AMap aMap;
    private MapView mapView;
    /**
     * Zoom used for the first camera zoom and for moveToCurrentLocation.
     */
    private int zoomLevel = 13;
    /**
     * Stays true until the first zoomTo in onInit, so the zoom is set only once.
     */
    private boolean needsInitialZoom = true;

    protected OrderMapPresenter(OrderMapActivity activity) {
        super(activity);
    }

    /**
     * Drops the selected passenger and its marker when selectedIndex is a valid marker index (a
     * reload since the tap leaves it -1), and hides the detail panel in any case.
     */
    public void removeSelected() {
        if (selectedIndex >= 0 && selectedIndex < markers.size()) {
            passengers.remove(selectedIndex);
            // List.remove returns the Marker, and its remove() also takes it off the map, keeping
            // both lists the same length.
            markers.remove(selectedIndex).remove();
        }
        ViewUtils.setVisible(getView().getContentLayout(), false);
    }

    public void moveToCurrentLocation() {
        // Uses the location kept in SettingStore rather than the map's live location, which
        // onMyLocationChange only logs.
        PlaceInfo locationInfo = SettingStore.getInstance().getLocationInfo();
        if(locationInfo==null) {
            ToastUtils.showInfo("定位失败");
            return;
        }
        double longitude	= locationInfo.longitude;//设置经度
        double latitude		= locationInfo.latitude;
        Log.e("TAG", "getLocation:MapLocation--longitude:"+longitude+"latitude:"+latitude);
        LatLng geoLngLat = new LatLng(latitude, longitude);
        // Centres on that point at zoomLevel with a tilt and bearing of 0, animating from the
        // current view.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(
                        geoLngLat,
                        zoomLevel,
                        0, 0));
        aMap.animateCamera(cameraUpdate);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        double longitude = marker.getPosition().longitude;//设置经度
        double latitude = marker.getPosition().latitude;//设置纬度
        for (DriverOrderStatus.PassengerInfo bean : passengers
                ) {
            // Markers sit exactly at each passenger's start coordinates, so an exact double
            // comparison finds the rider; with two identical starts the first in the list wins.
            if (longitude == bean.startLongitude && latitude == bean.startLatitude) {
                showPassenger(bean);
                // Returning true tells AMap the tap was handled, so its default marker behaviour
                // does not run; false lets it run.
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMyLocationChange(Location location) {
        double longitude	= location.getLongitude();//设置经度
        double latitude		= location.getLatitude();//设置纬度
        Log.e("TAG", "onMyLocationChange--longitude:"+longitude+"latitude:"+latitude);
    }

    @Override
    protected void onInit() {
        super.onInit();
        Intent i = getActivity().getIntent();
        if (i != null) {
            driverTradeNo = i.getStringExtra("driverTradeNo");
            // A missing status extra gives -1, which updateActions ignores, and seatCount is still
            // 0 on this first call.
            status = i.getIntExtra("status", -1);
        }
        getView().setTitle("接驾中");
        updateActions(status);

        mapView = getView().getMapView();
        if (mapView != null) {
            // 初始化地图
            aMap = mapView.getMap();
            //设置地图相关属性
            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationType(1);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_depart));//设置自定义定位蓝点图标

            myLocationStyle.anchor(0.5f,0.5f);
            myLocationStyle.showMyLocation(true);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
            aMap.getUiSettings().setZoomControlsEnabled(true);
            aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏logo

            aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位

            aMap.setOnMarkerClickListener(this);
            if (needsInitialZoom) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                needsInitialZoom = false;
            }
            mapView.removeAllViews();
            aMap.setOnMyLocationChangeListener(this);
            aMap.setTrafficEnabled(false);
        }
        
        getView().getPresenter().loadOrder(driverTradeNo);

        // 监听地图视角移动，尤其是缩放
        aMap.setOnCameraChangeListener(new MapCameraChangeListener(this));
    }

    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getLocationView(), new MapClearClickListener(this));
        ViewUtils.setOnClick(getView().getCallView(), new OrderMapTagClickListener(this));
        ViewUtils.setOnClick(getView().getDeleteView(), new ContactFailDialogClick(this));
    }

    public void applyOrder(DriverOrderStatus bean) {
        driverTradeNo = bean.driverTradeNo;
        status = bean.strokeStatus;
        seatCount = bean.bookSeats;
        // With seats booked the title shows confirmed over booked, such as 接驾中(1/3) for
        // haveConfirm 1 and bookSeats 3.
        if (seatCount > 0) {
            getView().setTitle("接驾中(" + bean.haveConfirm + "/" + bean.bookSeats + ")");
        } else {
            DebugLog.logData("___Order_bookSeats:" + bean.bookSeats);
            getView().setTitle("接单中");
        }

        passengers.clear();
        // Wait-list riders come first and backList riders after them, so marker numbers count the
        // wait list first.
        passengers.addAll(bean.waitList);
        hasSharedRiders = ListUtils.size(bean.backList) > 0;
        passengers.addAll(bean.backList);

        // Called after seatCount is updated, because updateActions picks its action from the new
        // seat count.
        updateActions(status);

        // aMap.clear removes every marker from the map, so the stale Marker objects are dropped
        // from the list too.
        aMap.clear();
        markers.clear();

        LatLng myLocation;
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < passengers.size(); i++) {
            DriverOrderStatus.PassengerInfo passenger = passengers.get(i);
            LatLng latLng = new LatLng(passenger.startLatitude,
                    passenger.startLongitude);
            list.add(latLng);
            MarkerOptions markerOptions = new MarkerOptions();
            if(passenger.source == 4){
                // The icon id is the base drawable id plus i, so these drawables must have
                // consecutive ids in this order.
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.station1+i));
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.number1 + i));
            }
            markerOptions.title(passenger.name);
            markerOptions.position(latLng);
            Marker marker = aMap.addMarker(markerOptions);
            markers.add(marker);
        }
        //可视范围变化到定位示例
        PlaceInfo myLocationInfo = SettingStore.getInstance().getLocationInfo();
        // Expects SettingStore to already hold a location at this point.
        myLocation = new LatLng(myLocationInfo.latitude, myLocationInfo.longitude);
        LatLngBounds visibleRegion = computeBounds(myLocation, list);
        // The bounds are framed with 200 pixels of padding on each side.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(visibleRegion, 200));
    }

    private LatLngBounds computeBounds(LatLng currentLatLng, List<LatLng> list) {
        LatLngBounds.Builder builder = LatLngBounds.builder();

        if(currentLatLng != null) {
            for (LatLng p : list) {
                // Mirrors p through the current location, so the bounds stay centred on it;
                // current (30, 120) and p (30.1, 120.2) give c (29.9, 119.8).
                LatLng c = new LatLng(2*currentLatLng.latitude - p.latitude, 2*currentLatLng.longitude - p.longitude);
                builder.include(p);
                builder.include(c);
            }
        }

        return builder.build();
    }

    private void showPassenger(DriverOrderStatus.PassengerInfo passengerInfo) {
        ViewUtils.setVisible(getView().getLocationView(), false);
        ViewUtils.setVisible(getView().getContentLayout(), true);
        // The panel's tag holds the passenger being shown.
        ViewUtils.setTag(getView().getContentLayout(), passengerInfo);
        DebugLog.logData("___bean:" + passengerInfo.name);
        // An empty name falls back to a fixed label instead of showing a blank.
        if (passengerInfo.name.equals("")) {
            ViewUtils.setText(getView().getUserNameView(), "来回用户");
        } else {
            ViewUtils.setText(getView().getUserNameView(), passengerInfo.name);
        }
        ViewUtils.setText(getView().getStartAddressView(), passengerInfo.startAddress);
        ViewUtils.setText(getView().getEndAddressView(), passengerInfo.endAddress);
        // An empty remark shows a default note instead.
        if (passengerInfo.remark.equals("") || TextUtils.isEmpty(passengerInfo.remark)) {
            ViewUtils.setText(getView().getRemarksView(), "乘客无特殊要求");
        } else {
            ViewUtils.setText(getView().getRemarksView(), passengerInfo.remark);
        }
    }

    public void updateActions(int status) {
        this.status = status;
        // Only statuses 1 and 6 change the controls; any other status keeps the bottom bar and
        // buttons as they were, though this.status is still updated.
        switch (status) {
            case 1:
                // With seats booked the bottom action starts the pick-up; with none it cancels the
                // order.
                if (seatCount > 0) {
                    getView().getBottomBar().setAction("去接驾",
                            new OrderAcceptClick(this));
                } else {
                    getView().getBottomBar().setAction("取消订单",
                            new OrderCancelClick(this));
                }
                break;
            case 6:
                // With seats booked the location button gives way to the drive button, and the
                // bottom bar gets an empty label.
                if (seatCount > 0) {
                    getView().getLocationView().setVisibility(View.GONE);
                    getView().getDriveButton().setVisibility(View.VISIBLE);
                    ViewUtils.setOnClick(getView().getDriveButton(), new OrderToggleClick(this));
                    getView().getBottomBar().setAction("",
                            new EmptyOrderClickListener(this));
                } else {
                    getView().getDriveButton().setVisibility(View.GONE);
                    getView().getBottomBar().setAction("取消订单",
                            new OrderCompleteClick(this));
                }
                break;
            default:
                break;
        }
    }

    /***********************************************************************************************
     * 多人订单
     **********************************************************************************************/

    void confirmBoarding(final String driverTradeNo) {
        // Asks for confirmation that every rider has boarded; only the positive button passes
        // driverTradeNo on, and the parameter shadows the field of the same name.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("请确认所有乘客均已上车");
        builder.setPositiveButton("确定", new MapNavigateConfirmListener(this, driverTradeNo));
        builder.setNegativeButton("取消", new MapDialogDismissListener(this));
        builder.create().show();
    }
}
