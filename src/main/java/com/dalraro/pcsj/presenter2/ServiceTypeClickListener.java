/*
 * Item click handler for the route list: it takes the tapped RoutePlan from the presenter's
 * routes, copies its num into the number text when nonzero, then applies it as the current route.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;
import android.widget.AdapterView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.bean.RoutePlan;

class ServiceTypeClickListener implements AdapterView.OnItemClickListener {

    final RoutePresenter2 presenter;

    ServiceTypeClickListener(RoutePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        RoutePlan routePlan = presenter.routes.get(position);
        // A num of 0 leaves the number text as it was.
        if (routePlan.num != 0) {
            ViewUtils.setText(presenter.getView().getNumText(), String.valueOf(routePlan.num));
        }
        presenter.getView().getPresenter().applyRecentRoute(routePlan, presenter.getView().getStartText(), presenter.getView().getEndText());
    }
}
