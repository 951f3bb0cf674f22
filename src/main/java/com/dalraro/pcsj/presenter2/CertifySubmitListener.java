package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.fragment.CertTwoFragment;

class CertifySubmitListener extends ThrottledClickListener {
    final CertificationPresenter presenter;

    CertifySubmitListener(CertificationPresenter captureActivityPresenter) {
        presenter = captureActivityPresenter;
    }

    /**
     * The license number is read from the tag, because the text may show the masked form. A null
     * tag would be sent as the string "null".
     */
    @Override
    protected void onValidClick(View v) {
        ((CertTwoFragment) presenter.getView()).getHostActivity().submitDetails(
                ViewUtils.getText(presenter.getView().getNameInput()), //姓名
                String.valueOf(ViewUtils.getTag(presenter.getView().getDriverNumInput())), //证件号码
                ViewUtils.getText(presenter.getView().getCarTypeText()), //准驾车型
                ViewUtils.getText(presenter.getView().getStartDateText()), //发证日期
                ViewUtils.getText(presenter.getView().getEndDateText()), //到期日期
                ViewUtils.getTag(presenter.getView().getFrameImage())  //驾驶证照片
        );
    }
}
