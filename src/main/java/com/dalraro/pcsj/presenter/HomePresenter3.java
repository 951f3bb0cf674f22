/*
 * Pairs BaseModel with H5Presenter on BasePresenter and adds no behaviour of its own.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.base.BaseModel;
import com.dalraro.pcsj.presenter2.H5Presenter;

public class HomePresenter3 extends BasePresenter<BaseModel, H5Presenter> {
}
