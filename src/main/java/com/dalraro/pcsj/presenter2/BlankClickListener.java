/*
 * Gives the certification page's blank view a throttled click handler whose onValidClick does
 * nothing; the stored presenter reference is not read here.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class BlankClickListener extends ThrottledClickListener {
    final CertificationPresenter presenter;

    BlankClickListener(CertificationPresenter certificationPresenter) {
        presenter = certificationPresenter;
    }

    @Override
    protected void onValidClick(View v) {
        // 点击不做处理
    }
}
