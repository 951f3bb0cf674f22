package com.dalraro.pcsj.presenter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dalraro.library.base.MvpView;
import com.dalraro.library.base.ViewPresenter;

public class BasePresenter<T extends MvpView> extends ViewPresenter<T> {

    protected BasePresenter(T view) {
        super(view);
    }

    protected void switchFragment(Fragment from, Fragment to, int container) {
        android.support.v4.app.K trans = ((FragmentActivity) getActivity2()).f().a();
        if (from != null) {
            trans.c(from);
        }
        if (!to.isAdded()) {
            trans.a(container, to);
        } else {
            trans.f(to);
        }
        trans.a();
    }

}
