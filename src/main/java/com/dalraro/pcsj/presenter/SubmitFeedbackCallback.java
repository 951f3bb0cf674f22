/*
 * Handles a successful feedback submission from FeedbackPresenter: it dismisses the loading
 * dialog, shows a success toast and closes the feedback screen.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;

class SubmitFeedbackCallback extends ApiCallback {
    final FeedbackPresenter presenter;

    SubmitFeedbackCallback(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        this.presenter.getView().dismissDialog();
        ToastUtils.showSuccess("提交成功");
        this.presenter.getActivity().finish();
    }
}
