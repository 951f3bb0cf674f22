/*
 * Common base for the app's presenters: binds a model type M and a view type V onto MvpPresenter,
 * adding nothing.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.base.BaseViewPresenter;
import com.dalraro.library.base.MvpModel;
import com.dalraro.library.base.MvpPresenter;

public abstract class BasePresenter<M extends MvpModel, V extends BaseViewPresenter>
        extends MvpPresenter<M, V> {
}
