/*
 * Keeps a single icon marked as chosen in a grid. Each tap hides the previously shown marker,
 * shows the marker on the tapped item and records that item's avatar id on the presenter.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalraro.pcsj.R;

class IconItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SelectIconPresenter presenter;

    IconItemClickListener(SelectIconPresenter selectIconPresenter) {
        this.presenter = selectIconPresenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // iconViews never holds more than one view, so it acts as the current selection that the
        // next tap clears.
        if (this.presenter.iconViews.size() > 0) {
            this.presenter.iconViews.get(0).setVisibility(View.GONE);
            this.presenter.iconViews.clear();
        }
        View iconView = view.findViewById(R.id.img_tab);
        this.presenter.iconViews.add(iconView);
        iconView.setVisibility(View.VISIBLE);
        this.presenter.selectedAvatarId = this.presenter.icons.get(position).avatarId;
        // selectedIcon holds the same id as text, the form that SelectIconClick later uploads.
        this.presenter.selectedIcon = String.valueOf(this.presenter.selectedAvatarId);
    }
}
