/*
 * Confirm handler for the price dialog: it parses the typed price, stores it in the route
 * presenter when it lies in the presenter's allowed range, and shows it in the price text.
 */
package com.dalraro.pcsj.presenter2;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.toast.ToastUtils;

class PriceInputConfirmListener implements View.OnClickListener {

    final RoutePresenter2 presenter;
    final EditText priceInput;
    final AlertDialog dialog;

    PriceInputConfirmListener(RoutePresenter2 presenter, EditText priceInput, AlertDialog dialog) {
        this.presenter = presenter;
        this.priceInput = priceInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String price = priceInput.getText().toString().trim();
        // Empty input returns early and leaves the dialog open.
        if (TextUtils.isEmpty(price)) {
            return;
        }
        try {
            double d = Double.valueOf(price.trim());
            // Both bounds are inclusive: with a range of 10 to 50, both 10 and 50 are accepted,
            // while 50.5 only shows a toast.
            if (d >= presenter.priceRange.lowPrice && d <= presenter.priceRange.topPrice) {
                presenter.currentPrice = d;
                ViewUtils.setText(presenter.getView().getPriceText(), "￥" + d + "/人");
            } else {
                ToastUtils.showInfo("请输入正确的价格");
            }

        } catch (Exception e) {
            ToastUtils.showInfo("请输入正确的价格");
        }
        // Reached after success, out-of-range input and parse failure alike, so the dialog closes
        // in all of them.
        dialog.dismiss();
    }
}
