package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.GoodIdeaActivity;

class GoodIdeaClickListener extends ThrottledClickListener {
    final GoodIdeaPresenter presenter;

    GoodIdeaClickListener(GoodIdeaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        ((GoodIdeaActivity) presenter.getView()).getPresenter().submitFeedback(ViewUtils.getText(((GoodIdeaActivity) presenter.getView()).getContentInput()));
    }
}
