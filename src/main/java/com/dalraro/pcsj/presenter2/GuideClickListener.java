/*
 * Throttled click handler that GuidePresenter attaches to the welcome text once the view is ready;
 * an accepted click asks the view's presenter to finishGuide.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class GuideClickListener extends ThrottledClickListener {
    final GuidePresenter presenter;

    GuideClickListener(GuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().finishGuide();
    }
}
