/*
 * View holder for the user centre, typed with UserCenterPresenter. initViews binds the head image,
 * a right-hand icon, the name, sex and phone text, and the wallet, authentication and route rows
 * from fragment_new_user_center. The getters hand these views out. The lifecycle overrides add
 * only logging: each calls super first, then logs at error level under the tag TAG, labelled
 * NewUserCenterFragment. Each view getter returns null until initViews has run.
 */
package com.dalraro.pcsj.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.UserCenterPresenter;

import android.support.annotation.Nullable;

public class UserCenterFragment extends BaseFragment<UserCenterPresenter> {

    private ImageView ivHead;
    /**
     * Bound from the id user_center_right and returned by getCenterRightIcon.
     */
    private ImageView ivCenterRight;
    private TextView tvName;
    private TextView tvSex;
    private TextView tvPhone;
    /**
     * The three row layouts are exposed whole, so callers can attach a click handler to an entire
     * row.
     */
    private RelativeLayout walletRight;
    private RelativeLayout authenticRight;
    private RelativeLayout routeRight;

    @Override
    protected void initViews() {

        ivHead = findView(R.id.user_head);
        ivCenterRight = findView(R.id.user_center_right);
        tvName = findView(R.id.user_name);
        tvSex = findView(R.id.user_sex);
        tvPhone = findView(R.id.user_phone);
        walletRight = findView(R.id.user_wallet_right);
        authenticRight = findView(R.id.user_authentic_right);
        routeRight = findView(R.id.user_route_right);


    }

    public RelativeLayout getAuthenticRight() {
        return authenticRight;
    }

    public ImageView getCenterRightIcon() {
        return ivCenterRight;
    }

    public ImageView getHeadImage() {
        return ivHead;
    }

    public TextView getNameText() {
        return tvName;
    }

    public TextView getPhoneText() {
        return tvPhone;
    }

    public RelativeLayout getRouteRight() {
        return routeRight;
    }

    public TextView getSexText() {
        return tvSex;
    }

    public RelativeLayout getWalletRight() {
        return walletRight;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("TAG", "---NewUserCenterFragment---onActivityCreated");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("TAG", "---NewUserCenterFragment---onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TAG", "---NewUserCenterFragment---onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("TAG", "---NewUserCenterFragment---onStop");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_user_center;
    }

}
