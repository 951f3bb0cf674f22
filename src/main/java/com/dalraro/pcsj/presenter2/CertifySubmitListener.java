package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;

class CertifySubmitListener extends ThrottledClickListener {
    final CertificationPresenter presenter;

    CertifySubmitListener(CertificationPresenter certificationPresenter) {
        presenter = certificationPresenter;
    }

    /**
     * The license number is read from the tag, because the text may show the masked form. Without
     * a tag the typed number is sent.
     */
    @Override
    protected void onValidClick(View v) {
        Object number = ViewUtils.getTag(presenter.getView().getDriverNumInput());
        presenter.getView().getPresenter().submitCertification(
                ViewUtils.getText(presenter.getView().getNameInput()), //姓名
                number != null ? String.valueOf(number) : ViewUtils.getText(presenter.getView().getDriverNumInput()), //证件号码
                ViewUtils.getText(presenter.getView().getCarTypeText()), //准驾车型
                ViewUtils.getText(presenter.getView().getStartDateText()), //发证日期
                ViewUtils.getText(presenter.getView().getEndDateText()), //到期日期
                ViewUtils.getTag(presenter.getView().getFrameImage())  //驾驶证照片
        );
    }
}
