/*
 * Throttled click handler bound to a CommonRoutePresenter that reads the price input's text
 * through ViewUtils and passes it to the view presenter's submitOrder on each accepted click.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;

class RouteShareClickListener extends ThrottledClickListener {
    final CommonRoutePresenter presenter;

    RouteShareClickListener(CommonRoutePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onValidClick(View view) {
        presenter.getView().getPresenter().submitOrder(ViewUtils.getText(presenter.getView().getPriceInput()));
    }
}
