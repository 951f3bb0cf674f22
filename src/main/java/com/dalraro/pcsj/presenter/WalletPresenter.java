/*
 * Binds LoginApi to the wallet view, adding no behaviour of its own.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.api2.LoginApi;

public class WalletPresenter extends BasePresenter<LoginApi, com.dalraro.pcsj.presenter2.WalletPresenter> {
}
