/*
 * Per-tick update of a CountDownView: keeps it disabled and shows its remaining time with an "s"
 * suffix, so 59 shows as "59s".
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.widget.CountDownView;

class CountDownTickTask implements Runnable {
    final LoginPresenter owner;
    final CountDownView countDownView;

    CountDownTickTask(LoginPresenter owner, CountDownView countDownView) {
        this.owner = owner;
        this.countDownView = countDownView;
    }

    @Override
    public void run() {

        // Disabled on every tick, so the view stays unclickable until CountDownRetryTask enables
        // it.
        ViewUtils.setEnabled(countDownView, false);
        ViewUtils.setText(countDownView, countDownView.getTime() + "s");
    }
}
