package com.dalraro.pcsj.fragment;

import com.dalraro.library.base.MvpPresenter;

/**
 * Common app-level parent for the fragments. It adds nothing over the library BaseFragment.
 */
public abstract class BaseFragment<P extends MvpPresenter> extends com.dalraro.library.base.BaseFragment<P> {
}
