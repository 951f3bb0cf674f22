package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * While the identity is not verified, the click is ignored. When it is verified, the click submits
 * the car type text.
 */
class RouteSelectClick extends ThrottledClickListener {
    RouteSelectClick(CertificationPresenter certificationPresenter) {
        this.outer = certificationPresenter;
    }

    final CertificationPresenter outer;

    @Override
    protected void onValidClick(View v) {
        if (outer.verified) {
            outer.getView().getPresenter().showVehicleTypePicker(outer.getView().getCarTypeText());
        }
    }
}
