/*
 * When the VehicleAuth is submitted successfully, shows a success toast and finishes the activity
 * hosting InfoEditPresenter.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;

class SubmitCallback extends ApiCallback {
    final InfoEditPresenter presenter;

    SubmitCallback(InfoEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        ToastUtils.showSuccess("提交成功");
        presenter.getActivity().finish();
    }
}
