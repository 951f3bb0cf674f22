/*
 * Throttled click handler that uploads the chosen avatar: it passes the presenter's selectedIcon,
 * set by IconItemClickListener, to uploadAvatar on the view's presenter.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class SelectIconClick extends ThrottledClickListener {
    final SelectIconPresenter presenter;

    SelectIconClick(SelectIconPresenter selectIconPresenter) {
        this.presenter = selectIconPresenter;
    }

    @Override
    protected void onValidClick(View v) {
        this.presenter.getView().getPresenter().uploadAvatar(this.presenter.selectedIcon);
    }
}
