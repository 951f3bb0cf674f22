package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

/**
 * Picks the start date, but only while the form is editable. Otherwise the click is ignored.
 */
class RouteClearClick extends ThrottledClickListener {
    RouteClearClick(CertificationPresenter certificationPresenter) {
        this.outer = certificationPresenter;
    }

    final CertificationPresenter outer;

    @Override
    protected void onValidClick(View v) {
        if (outer.editable) {
            outer.getView().getPresenter().showDatePicker(outer.getView().getStartDateText());
        }
    }
}
