/*
 * Throttled click handler for the feedback screen's submit button: on an accepted click it reads
 * the content input's text through ViewUtils and passes it to the view presenter's submitFeedback.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;

class GoodIdeaClickListener extends ThrottledClickListener {
    final GoodIdeaPresenter presenter;

    GoodIdeaClickListener(GoodIdeaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().submitFeedback(ViewUtils.getText(presenter.getView().getContentInput()));
    }
}
