/*
 * Profile screen with a BindPresenter. It binds two tappable rows, four text views and a circular
 * photo, and exposes them all through getters, so filling them and handling taps happen outside
 * the activity. When the activity is destroyed it releases the Umeng share API obtained for this
 * activity.
 */
package com.dalraro.pcsj.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.BindPresenter;
import com.dalraro.pcsj.widget.CircleImageView;
import com.umeng.socialize.UMShareAPI;

/**
 * 个人中心
 */
@LayoutBind("api/getInfo")
public class UserInfoActivity extends BaseMvpActivity<BindPresenter> {


    /**
     * The two RelativeLayout rows are exposed so click handling can be attached to them.
     */
    private RelativeLayout imageLayout;
    private RelativeLayout wechatLayout;
    private TextView nameView;
    private TextView phoneView;
    private TextView wechatView;
    private TextView companyView;
    private CircleImageView photoView;

    public TextView getCompanyView() {
        return companyView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getPhoneView() {
        return phoneView;
    }

    public TextView getWechatView() {
        return wechatView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // UMShareAPI.get is called with this activity, and release drops what the share API holds
        // for it, so nothing keeps a reference to the destroyed activity. It runs after
        // super.onDestroy, while the activity object is still reachable.
        UMShareAPI.get(this).release();

    }

    @Override
    protected void initViews() {
        // Each cast must match the type declared in activity_user_info; cv_photo has to be a
        // CircleImageView.
        imageLayout=(RelativeLayout)findViewById(R.id.re_img);
        wechatLayout=(RelativeLayout)findViewById(R.id.re_wx);
        nameView=(TextView)findViewById(R.id.tv_name);
        phoneView=(TextView)findViewById(R.id.tv_phone);
        wechatView=(TextView)findViewById(R.id.tv_wx);
        companyView=(TextView)findViewById(R.id.tv_company);
        photoView=(CircleImageView)findViewById(R.id.cv_photo);
    }

    public CircleImageView getPhotoView() {
        return photoView;
    }

    public RelativeLayout getImageLayout() {
        return imageLayout;
    }

    public RelativeLayout getWechatLayout() {
        return wechatLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }
}
