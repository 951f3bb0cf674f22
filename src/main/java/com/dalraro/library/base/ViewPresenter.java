/*
 * Holds a view, which may be an Activity or a support Fragment, and does view-side work for it: a
 * loading dialog built on first use, and image loads. Each of these runs only while the view
 * reports isAlive. onViewCreate runs the onInit hook and then the onReady hook. onViewDestroy
 * drops the view first, so isAttached turns false and getActivity returns null before the dialog
 * is dismissed and released.
 */
package com.dalraro.library.base;

import android.support.annotation.DrawableRes;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.dalraro.library.ImageLoader;
import com.dalraro.library.config.AppConfigManager;

import java.io.File;

public class ViewPresenter<T extends MvpView> extends BaseViewPresenter<T> {
    private T view;
    private Dialog dialog;

    protected ViewPresenter(T view) {
        this.view = view;
    }

    @Override
    protected void onViewCreate() {
        onInit();
        onReady();
    }

    @Override
    protected void onViewPause() {
    }

    @Override
    protected void onViewResume() {
    }

    @Override
    protected void onViewStart() {
    }

    @Override
    protected void onViewStop() {
    }

    protected void onInit() {
    }

    protected void onReady() {
    }

    @Override
    protected void onViewDestroy() {
        view = null;
        dismissDialog();
        dialog = null;
    }

    @Override
    protected boolean isAttached() {
        return view != null ? view.isAlive() : false;
    }

    @Override
    public void showDialog() {
        // The dialog is built once, on first need, and only when an activity is available; after
        // onViewDestroy none can be built because getActivity is null.
        if (dialog == null) {
            Activity activity = getActivity();
            if (activity != null) {
                dialog = AppConfigManager.getInstance().createLoadingDialog(activity);
            }
        }
        if (dialog != null && isAttached()) {
            dialog.show();
        }
    }

    @Override
    public Activity getActivity() {
        // A view that is neither an Activity nor a support Fragment yields null even while
        // attached.
        return isAttached() ? (view instanceof Activity ? (Activity) view : (view instanceof Fragment ? ((Fragment) view).getActivity() : null)) : null;
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public T getView() {
        return view;
    }

    protected void loadResImage(ImageView view, @DrawableRes int resId) {
        if (isAttached()) {
            ImageLoader.getInstance().loadResImage(view, resId);
        }
    }

    protected void loadFileImage(ImageView view, File file) {
        if (isAttached()) {
            ImageLoader.getInstance().loadFileImage(view, file);
        }
    }

    protected void loadUrlImage(ImageView view, String url) {
        if (isAttached()) {
            ImageLoader.getInstance().loadUrlImage(view, url);
        }
    }
}
