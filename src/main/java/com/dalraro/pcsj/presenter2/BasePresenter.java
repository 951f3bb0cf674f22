/*
 * Base presenter that adds fragment switching to ViewPresenter, so a subclass can show one
 * fragment in a container while hiding the previous one.
 */
package com.dalraro.pcsj.presenter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.dalraro.library.base.MvpView;
import com.dalraro.library.base.ViewPresenter;

public class BasePresenter<T extends MvpView> extends ViewPresenter<T> {

    protected BasePresenter(T view) {
        super(view);
    }

    protected void switchFragment(Fragment from, Fragment to, int container) {
        // The host activity must be a support FragmentActivity, or this cast throws
        // ClassCastException.
        FragmentTransaction trans = ((FragmentActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        if (from != null) {
            trans.hide(from);
        }
        // A fragment is added only once; after that it is shown again, so it keeps its state and
        // is never added twice.
        if (!to.isAdded()) {
            trans.add(container, to);
        } else {
            trans.show(to);
        }
        trans.commit();
    }

}
