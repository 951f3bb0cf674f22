package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.OrderMapActivity;

/**
 * Confirms before reporting that the passenger cannot be reached. Only the confirm button passes
 * the captured tag on.
 */
class ContactFailDialogClick extends ThrottledClickListener {
    ContactFailDialogClick(OrderMapPresenter orderMapPresenter) {
        this.outer = orderMapPresenter;
    }

    final OrderMapPresenter outer;

    @Override
    protected void onValidClick(View v) {
        // The tag is read once, when the click happens, and is handed to the confirm listener. A
        // later change to the tag does not reach a dialog that is already open.
        Object tp = ((OrderMapActivity) outer.getView()).getContentLayout().getTag();
        android.support.v7.app.n.a_2 builder = new android.support.v7.app.n.a_2(outer.getActivity2());
        builder.b("提示");
        builder.a("确定联系不到该乘客？");
        builder.c("确定", new ContactConfirmListener(this, tp));
        builder.a("取消", new DismissDialogListener(this));
        builder.a().show();
    }
}
