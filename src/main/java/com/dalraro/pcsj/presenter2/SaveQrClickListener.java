/*
 * Calls saveQrImage on each throttled click of the save button, which writes the shown QR code to
 * the gallery.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class SaveQrClickListener extends ThrottledClickListener {
    final QrCodePresenter presenter;

    SaveQrClickListener(QrCodePresenter qrCodePresenter) {
        presenter = qrCodePresenter;
    }

    @Override
    protected void onValidClick(View v) {
        presenter.saveQrImage();
    }
}
