package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class CertSaveClickListener extends ThrottledClickListener {

    CertSaveClickListener(CertPresenter presenter) {
        this.presenter = presenter;
    }

    final CertPresenter presenter;

    @Override
    protected void onValidClick(View view) {
        // Only when editable does a click open the date picker, seeded with the current end-date
        // text.
        if(presenter.editable){
            presenter.getView().getPresenter().showDatePicker(presenter.getView().getEndDateText());
        }
    }
}
