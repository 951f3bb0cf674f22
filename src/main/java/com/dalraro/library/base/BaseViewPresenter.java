package com.dalraro.library.base;

import android.app.Activity;

/**
 * The view side of a presenter: MvpPresenter forwards its lifecycle steps here.
 */
public abstract class BaseViewPresenter<T extends MvpView> {

    protected abstract void onViewCreate();

    protected abstract void onViewPause();

    protected abstract void onViewResume();

    protected abstract void onViewStart();

    protected abstract void onViewStop();

    protected abstract void onViewDestroy();

    protected abstract boolean isAttached();

    public abstract void showDialog();

    public abstract Activity getActivity();

    public abstract void dismissDialog();

    public abstract T getView();
}
