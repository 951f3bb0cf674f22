package com.dalraro.pcsj.presenter;

import com.dalraro.library.base.MvpModel;
import com.dalraro.library.base.MvpPresenter;
import com.dalraro.library.base.MvpView;

/**
 * Shared base over MvpPresenter. It declares no members of its own.
 */
public abstract class BasePresenter<M extends MvpModel, V extends MvpView>
        extends MvpPresenter<M, V> {
}
