/*
 * Positive-button handler of the hotline dialog. It opens the phone dialer with the chosen city's
 * number, then closes the dialog.
 */
package com.dalraro.pcsj.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallContactListener implements DialogInterface.OnClickListener {
    final CallServicePresenter presenter;
    final com.dalraro.pcsj.bean.CityContact contact;

    CallContactListener(CallServicePresenter presenter, com.dalraro.pcsj.bean.CityContact contact) {
        this.presenter = presenter;
        this.contact = contact;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_DIAL only fills in the dialer and the user still places the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + contact.phone));
        presenter.getActivity().startActivity(intent);
        dialog.dismiss();
    }
}
