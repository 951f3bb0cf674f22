package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.fragment.NewHomeFragment;

class OnlineStatusClickListener extends ThrottledClickListener {
    final OnlinePresenter presenter;

    OnlineStatusClickListener(OnlinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        ((NewHomeFragment) presenter.getView()).getPresenter().requestOnline();
    }
}
