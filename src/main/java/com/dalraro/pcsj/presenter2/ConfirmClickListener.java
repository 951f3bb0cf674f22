package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.fragment.CertThreeFragment;

class ConfirmClickListener extends ThrottledClickListener {
    final CertPresenter presenter;

    ConfirmClickListener(CertPresenter certPresenter) {
        presenter = certPresenter;
    }

    @Override
    protected void onValidClick(View v) {
        // Opens the agent list only when presenter.certified is set; any other click is silently ignored.
        if (presenter.certified) {
            ((CertThreeFragment) presenter.getView()).getPresenter().selectAgent();
        }
    }
}
