/*
 * Collects the certification form and passes it to the view's presenter for submission, but only
 * while the form is editable.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;

/**
 * 提交认证的点击监听
 */
class CertSubmitClickListener extends ThrottledClickListener {

    CertSubmitClickListener(CertPresenter presenter) {
        this.presenter = presenter;
    }

    final CertPresenter presenter;

    @Override
    protected void onValidClick(View view) {
        // Submits only when editable, which CertPresenter sets for authenStatus 0 or 3, or with no
        // data while the button shows.
        if (presenter.editable) {
            // The cast selects String.valueOf(Object), so a missing tag becomes the text "null"
            // instead of throwing.
            String adCode = String.valueOf((Object) ViewUtils.getTag(presenter.getView().getCityText()));
            // The arguments are, in order: city name, area code, plate, brand, color, owner, end
            // date, and the photo tag, which is a File after a capture or a URL string from loaded
            // data.
            presenter.getView().getPresenter().submitVehicleRegistration(
                    ViewUtils.getText(presenter.getView().getCityText()),
                    adCode,
                    ViewUtils.getText(presenter.getView().getCarNumInput()),
                    ViewUtils.getText(presenter.getView().getBrandInput()),
                    ViewUtils.getText(presenter.getView().getCarColorInput()),
                    ViewUtils.getText(presenter.getView().getCarOwnerInput()),
                    ViewUtils.getText(presenter.getView().getEndDateText()),
                    ViewUtils.getTag(presenter.getView().getFrameImage()));
        }

    }
}
