/*
 * Plain, unthrottled click handler tied to the order map presenter; clicks on it do nothing.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

class EmptyOrderClickListener implements View.OnClickListener {
    EmptyOrderClickListener(OrderMapPresenter orderMapPresenter) {
        this.presenter = orderMapPresenter;
    }

    final OrderMapPresenter presenter;

    @Override
    public void onClick(View v) {
    }
}
