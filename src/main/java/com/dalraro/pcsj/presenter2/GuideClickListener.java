package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.GuideActivity;

class GuideClickListener extends ThrottledClickListener {
    final GuidePresenter presenter;

    GuideClickListener(GuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        ((GuideActivity) presenter.getView()).getPresenter().finishGuide();
    }
}
