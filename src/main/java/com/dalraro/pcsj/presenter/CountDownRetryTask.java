/*
 * Restores LoginPresenter's CountDownView: enables it again and sets its text to the
 * txt_retry_code string. It undoes what CountDownTickTask does, which disables the view.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.widget.CountDownView;

class CountDownRetryTask implements Runnable {
    final LoginPresenter owner;
    final CountDownView countDownView;

    CountDownRetryTask(LoginPresenter owner, CountDownView countDownView) {
        this.owner = owner;
        this.countDownView = countDownView;
    }

    @Override
    public void run() {
        ViewUtils.setEnabled(countDownView, true);
        ViewUtils.setText(countDownView, ViewUtils.getString(R.string.txt_retry_code));

    }
}
