/*
 * Checks the user's feedback text and submits it through the model; SubmitFeedbackCallback closes
 * the screen on success.
 */
package com.dalraro.pcsj.presenter;

import android.text.TextUtils;

import com.dalraro.library.toast.ToastUtils;
import com.dalraro.pcsj.api2.CityApi;
import com.dalraro.pcsj.presenter2.GoodIdeaPresenter;

public class FeedbackPresenter extends BasePresenter<CityApi, GoodIdeaPresenter> {
    public void submitFeedback(String feedback) {
        // Whitespace-only text counts as empty, a null argument throws here, and the untrimmed
        // text is what gets sent.
        if (TextUtils.isEmpty(feedback.trim())) {
            ToastUtils.showInfo("请写下您的宝贵意见");
            return;
        }
        getView().showDialog();
        getModel().sendFeedback(feedback, new SubmitFeedbackCallback(this));
    }
}
