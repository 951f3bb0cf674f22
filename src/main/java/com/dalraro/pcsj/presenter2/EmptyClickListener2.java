/*
 * A throttled click listener whose accepted clicks do nothing; CertPresenter binds it to the scan
 * image.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class EmptyClickListener2 extends ThrottledClickListener {
    EmptyClickListener2(CertPresenter presenter) {
        this.presenter = presenter;
    }

    final CertPresenter presenter;
    @Override
    protected void onValidClick(View view) {
    }
}
