/*
 * Binds ApiModule to the AboutPresenter view, adding no behaviour of its own.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.api2.ApiModule;
import com.dalraro.pcsj.presenter2.AboutPresenter;

public class DetailPresenter extends BasePresenter<ApiModule, AboutPresenter> {

}
