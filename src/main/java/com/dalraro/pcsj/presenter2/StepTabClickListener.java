/*
 * Switches the certification step when a tab image is tapped, reading the step index from the
 * view's tag.
 */
package com.dalraro.pcsj.presenter2;

import android.view.View;

import com.dalraro.library.widget.ThrottledClickListener;

class StepTabClickListener extends ThrottledClickListener {

    StepTabClickListener(CertPagerPresenter presenter) {
        this.presenter = presenter;
    }

    final CertPagerPresenter presenter;

    @Override
    protected void onValidClick(View view) {
        // The tag's text must parse as an integer, so a tag of 1 selects step 1; any other text
        // makes Integer.valueOf throw NumberFormatException.
        int step = Integer.valueOf(view.getTag().toString());
        // Tapping the tab that is already selected does nothing.
        if (presenter.selectedStep != step) {
            presenter.selectStep(step);
        }
    }
}
