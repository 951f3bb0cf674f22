/*
 * On a throttled click, asks the user to confirm that the passenger could not be reached, using a
 * dialog built on the order map presenter's activity.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class ContactFailDialogClick extends ThrottledClickListener {
    ContactFailDialogClick(OrderMapPresenter orderMapPresenter) {
        this.presenter = orderMapPresenter;
    }

    final OrderMapPresenter presenter;

    @Override
    protected void onValidClick(View v) {
        // The content layout's tag is read once, when the dialog opens, and passed to the confirm
        // listener together with this click handler.
        Object tp = presenter.getView().getContentLayout().getTag();
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(presenter.getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定联系不到该乘客？");
        builder.setPositiveButton("确定", new MapItemConfirmListener(this, tp));
        builder.setNegativeButton("取消", new DismissDialogListener(this));
        builder.create().show();
    }
}
