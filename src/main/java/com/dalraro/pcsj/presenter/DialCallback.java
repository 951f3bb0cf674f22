package com.dalraro.pcsj.presenter;

import android.content.Intent;
import android.net.Uri;

import com.dalraro.library.net.ApiCallback;

/**
 * Takes the number returned for dialing and opens the dialer with it; the call itself is never
 * placed here.
 */
class DialCallback extends ApiCallback<String> {
    final String phone;
    final OrderPresenter presenter;

    DialCallback(OrderPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onSuccess(String number) {
        this.presenter.getView().dismissDialog();
        // A null result clears privacyNumber, so a later releasePrivacyNumber sends nothing, and
        // dials the number the caller passed in instead.
        if (number != null) {
            // Drop a leading "86" country code
            if (number.startsWith("86")) {
                // For example "8613800000000" becomes "13800000000".
                this.presenter.privacyNumber = number.substring(2);
            } else {
                this.presenter.privacyNumber = number;
            }
            this.presenter.getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.presenter.privacyNumber)));
            return;
        }
        this.presenter.privacyNumber = null;
        this.presenter.getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.phone)));
    }

    @Override
    public void onFailure(int errCode, String errorMsg) {
        // A refused or failed request hides the loading dialog shown before it.
        this.presenter.dismissDialog();
        super.onFailure(errCode, errorMsg);
    }
}
