package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.MainActivity;

class RouteClickListener extends ThrottledClickListener {
    final MainPresenter presenter;

    RouteClickListener(MainPresenter mainActivity) {
        presenter = mainActivity;
    }

    /**
     * Casts the view to MainActivity, so it works only on that screen.
     */
    @Override
    protected void onValidClick(View v) {
        ((MainActivity) presenter.getView()).getPresenter().newRouteRequest("app/route_result").navigate();
    }
}
