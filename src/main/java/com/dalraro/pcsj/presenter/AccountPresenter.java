/*
 * Pairs AccountApi with FaceSettingPresenter on BasePresenter and adds no behaviour of its own.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.api2.AccountApi;
import com.dalraro.pcsj.presenter2.FaceSettingPresenter;

public class AccountPresenter extends BasePresenter<AccountApi, FaceSettingPresenter> {
}
