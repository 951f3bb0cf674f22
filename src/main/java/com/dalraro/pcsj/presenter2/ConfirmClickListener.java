package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class ConfirmClickListener extends ThrottledClickListener {
    final CertPresenter presenter;

    ConfirmClickListener(CertPresenter certPresenter) {
        presenter = certPresenter;
    }

    @Override
    protected void onValidClick(View v) {
        // Opens the agent list only when presenter.editable is set; any other click is silently ignored.
        if (presenter.editable) {
            presenter.getView().getPresenter().selectAgent();
        }
    }
}
