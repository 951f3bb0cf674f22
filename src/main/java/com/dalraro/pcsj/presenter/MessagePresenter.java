/*
 * Pairs FeedbackApi with QrCodePresenter and adds nothing beyond BasePresenter.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.api2.FeedbackApi;
import com.dalraro.pcsj.presenter2.QrCodePresenter;

public class MessagePresenter extends BasePresenter<FeedbackApi,QrCodePresenter> {
}
