/*
 * Throttled submit for the identity form: it sends the typed name, plus the presenter's stored
 * full ID number when one exists, or else the ID field's text as typed.
 */
package com.dalraro.pcsj.presenter2;

import android.text.TextUtils;
import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;

class PayClick extends ThrottledClickListener {
    PayClick(IdentityPresenter identityPresenter) {
        this.presenter = identityPresenter;
    }

    final IdentityPresenter presenter;

    @Override
    protected void onValidClick(View v) {
        this.presenter.getView().getPresenter().submit(ViewUtils.getText(this.presenter.getView().getNameInput()), TextUtils.isEmpty(this.presenter.idNumber) ? ViewUtils.getText(this.presenter.getView().getCardNumInput()) : this.presenter.idNumber);
    }
}
