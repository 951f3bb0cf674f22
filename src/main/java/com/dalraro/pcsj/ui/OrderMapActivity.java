/*
 * Map screen for an order with an OrderPresenter. It binds an AMap MapView together with the
 * passenger, address and action views and exposes them through getters. It forwards the activity
 * lifecycle callbacks to the MapView, which the map needs in order to create, draw, pause, save
 * and release itself. A new intent delivered to a running instance releases the privacy number
 * through the presenter.
 */
package com.dalraro.pcsj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.OrderPresenter;
import com.dalraro.pcsj.widget.BottomBar;

@LayoutBind("app/order_map")
public class OrderMapActivity extends BaseMvpActivity<OrderPresenter> {

    private MapView mapView;
    private LinearLayout contentLayout;
    private ImageView userPhotoView;
    private TextView userNameView;
    private ImageView callView;
    private ImageView locationView;
    private ImageView deleteView;
    private TextView startAddressView;
    private TextView remarksView;
    private TextView endAddressView;
    private Button driveButton;
    private BottomBar bottomBar;

    public ImageView getUserPhotoView() {
        return userPhotoView;
    }

    public ImageView getLocationView() {
        return locationView;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public MapView getMapView() {
        return mapView;
    }

    public TextView getEndAddressView() {
        return endAddressView;
    }

    public TextView getUserNameView() {
        return userNameView;
    }

    public TextView getRemarksView() {
        return remarksView;
    }

    public TextView getStartAddressView() {
        return startAddressView;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The map receives the same bundle the activity got, so state saved in onSaveInstanceState
        // is restored here. The null check skips forwarding when initViews has not bound the map
        // by this point.
        if(mapView!=null){
            mapView.onCreate(bundle);
        }

    }

    @Override
    protected void onDestroy() {
        // The map is destroyed after the activity's own teardown; once destroyed the MapView
        // should receive no further calls.
        super.onDestroy();
        if(mapView!=null){
            mapView.onDestroy();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called when an intent is delivered to this existing instance. It logs the instance and
        // releases the privacy number bound for the last call to a passenger.
        logMessage("onNewIntent---" + this);
        getPresenter().releasePrivacyNumber();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the map alongside the activity stops its rendering while the screen is not in
        // the foreground.
        if(mapView!=null){
            mapView.onPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume mirrors onPause so the map draws again when the activity returns to the
        // foreground.
        if(mapView!=null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The map writes its state into the same bundle the activity saves, which later reaches
        // mapView.onCreate.
        if(mapView!=null){
            mapView.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void initViews() {
        // mapView becomes non-null only here, which is what the null checks in the lifecycle
        // methods test.
        mapView=(MapView)findViewById(R.id.mapview);
        contentLayout=(LinearLayout)findViewById(R.id.ll_content);
        userPhotoView=(ImageView)findViewById(R.id.iv_user_photo);
        userNameView=(TextView)findViewById(R.id.tv_user_name);
        callView=(ImageView)findViewById(R.id.iv_call);
        locationView=(ImageView)findViewById(R.id.img_location);
        startAddressView=(TextView)findViewById(R.id.tv_start_address);
        remarksView=(TextView)findViewById(R.id.tv_remarks);
        endAddressView=(TextView)findViewById(R.id.tv_end_address);
        deleteView=(ImageView)findViewById(R.id.iv_delete);
        driveButton=(Button)findViewById(R.id.btn_to_drive);
        bottomBar=(BottomBar)findViewById(R.id.bottom_bar);
        // locationView is moved to the top of its parent's drawing order so that it draws over
        // sibling views that overlap it. This must follow its lookup, since a null locationView
        // would throw.
        locationView.bringToFront();
    }

    public ImageView getDeleteView() {
        return deleteView;
    }

    public Button getDriveButton() {
        return driveButton;
    }

    public BottomBar getBottomBar() {
        return bottomBar;
    }

    public ImageView getCallView() {
        return callView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_map;
    }
}
