package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * While the form is not editable, the click is ignored. When it is editable, the click submits
 * the car type text.
 */
class RouteSelectClick extends ThrottledClickListener {
    RouteSelectClick(CertificationPresenter certificationPresenter) {
        this.presenter = certificationPresenter;
    }

    final CertificationPresenter presenter;

    @Override
    protected void onValidClick(View v) {
        if (presenter.editable) {
            presenter.getView().getPresenter().showVehicleTypePicker(presenter.getView().getCarTypeText());
        }
    }
}
