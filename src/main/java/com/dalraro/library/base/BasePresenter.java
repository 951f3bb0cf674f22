package com.dalraro.library.base;

import android.app.Activity;
import android.content.Intent;

/**
 * The presenter contract that BaseActivity and BaseFragment drive: lifecycle steps, routing,
 * permissions, activity results and the loading dialog.
 */
public abstract class BasePresenter<M extends MvpModel, V extends BaseViewPresenter> {

    public abstract void dismissDialog();

    protected abstract boolean supportsSwipeBack();

    protected abstract boolean usesEventBus();

    protected abstract boolean isViewReady();

    protected abstract void onViewCreate();

    protected abstract void onViewDestroy();

    protected abstract void onViewPause();

    protected abstract void onViewResume();

    protected abstract void onViewStart();

    protected abstract void onViewStop();

    protected abstract void requestPermissions(int[] ids);

    protected abstract void routeTo(String routeUri);

    public abstract void routeTo(String routeUri, boolean finish);

    protected abstract void showDialog();

    protected abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract Activity getActivity();

    public abstract M getModel();

    public abstract V getView();
}
