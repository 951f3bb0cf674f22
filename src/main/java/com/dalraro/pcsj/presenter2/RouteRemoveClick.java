package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * Picks the end date, but only while the form is editable. Otherwise the click is ignored.
 */
class RouteRemoveClick extends ThrottledClickListener {
    RouteRemoveClick(CertificationPresenter certificationPresenter) {
        this.presenter = certificationPresenter;
    }

    final CertificationPresenter presenter;

    @Override
    protected void onValidClick(View v) {
        if (presenter.editable) {
            presenter.getView().getPresenter().showDatePicker(presenter.getView().getEndDateText());
        }
    }
}
