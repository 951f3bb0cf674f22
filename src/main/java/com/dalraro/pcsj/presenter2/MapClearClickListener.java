/*
 * Throttled click handler that recentres the order map by calling the presenter's
 * moveToCurrentLocation.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class MapClearClickListener extends ThrottledClickListener {

    final OrderMapPresenter presenter;

    MapClearClickListener(OrderMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.moveToCurrentLocation();
    }
}
