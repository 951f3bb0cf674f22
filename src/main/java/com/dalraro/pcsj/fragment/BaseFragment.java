package com.dalraro.pcsj.fragment;

import com.dalraro.library.base.BaseMvpFragment;
import com.dalraro.library.base.MvpContract;

/**
 * Common app-level parent for the fragments. It adds nothing over BaseMvpFragment.
 */
public abstract class BaseFragment<P extends MvpContract> extends BaseMvpFragment<P> {
}
