/*
 * On a successful real-name submission, closes the view's dialog, has the view save the name and
 * ID number, and, when the hosting activity is a CertificationActivity, forwards both to its
 * first-step handler.
 */
package com.dalraro.pcsj.presenter;

import android.app.Activity;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.pcsj.ui.CertificationActivity;

class CertificationCallback extends ApiCallback {
    final CertificationPresenter owner;
    final String name, idNumber;

    CertificationCallback(CertificationPresenter owner, String name, String idNumber) {
        this.owner = owner;
        this.name = name;
        this.idNumber = idNumber;
    }

    @Override
    public void onSuccess(Object o) {
        owner.getView().dismissDialog();
        owner.getView().saveCertification(name, idNumber);

        Activity activity = owner.getActivity();
        if (activity instanceof CertificationActivity) {
            ((CertificationActivity) activity).submitFirstStep(name, idNumber);
        }
    }
}
