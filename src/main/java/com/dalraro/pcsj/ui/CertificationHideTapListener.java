/*
 * Hides the owning activity's preview image whenever a click passes the throttling of the base
 * listener, by reading the package-level field activity.previewImage directly.
 */
package com.dalraro.pcsj.ui;

import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;

class CertificationHideTapListener extends ThrottledClickListener {

    final CertificationActivity activity;
    CertificationHideTapListener(CertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onValidClick(View view) {
        // Hiding an image that is already hidden changes nothing, so repeated taps are harmless.
        ViewUtils.setVisible(activity.previewImage, false);
    }
}
