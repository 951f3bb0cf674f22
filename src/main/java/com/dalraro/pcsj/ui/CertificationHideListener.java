package com.dalraro.pcsj.ui;

import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;

/**
 * 隐藏图片
 */

class CertificationHideListener extends ThrottledClickListener {

    final CertificationActivity activity;

    CertificationHideListener(CertificationActivity activity) {
        this.activity = activity;
    }

    /**
     * 隐藏
     */
    @Override
    protected void onValidClick(View view) {
        // Hides the image by reading the package-level field activity.previewImage directly, so this
        // listener must stay in the same package.
        ViewUtils.setVisible(activity.previewImage, false);
    }
}
