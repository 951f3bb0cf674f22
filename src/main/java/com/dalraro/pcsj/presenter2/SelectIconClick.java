package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.SelectIconActivity;

class SelectIconClick extends ThrottledClickListener {
    final SelectIconPresenter presenter;

    SelectIconClick(SelectIconPresenter selectIconPresenter) {
        this.presenter = selectIconPresenter;
    }

    @Override
    protected void onValidClick(View v) {
        ((SelectIconActivity) this.presenter.getView()).getPresenter().uploadAvatar(this.presenter.selectedIcon);
    }
}
