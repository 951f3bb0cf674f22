package com.dalraro.pcsj.presenter2;

import android.content.DialogInterface;

import com.dalraro.pcsj.fragment.TakeOrdersFragment;

class ConfirmOfflinePositiveListener implements DialogInterface.OnClickListener {
    final OfflinePresenter presenter;

    ConfirmOfflinePositiveListener(OfflinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ((TakeOrdersFragment) presenter.getView()).getPresenter().requestOffline();
        dialogInterface.dismiss();
    }
}
