/*
 * Click handler whose onClick is empty, so clicks on its view have no effect.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {

    final RoutePresenter2 presenter;

    NoOpClickListener2(RoutePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {

    }
}
