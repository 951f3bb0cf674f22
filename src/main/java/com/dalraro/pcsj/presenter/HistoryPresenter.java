/*
 * Pairs UserInfoApi with SelectCityPresenter and adds nothing to what BasePresenter does.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.api2.UserInfoApi;
import com.dalraro.pcsj.presenter2.SelectCityPresenter;

public class HistoryPresenter extends BasePresenter<UserInfoApi, SelectCityPresenter> {
}
