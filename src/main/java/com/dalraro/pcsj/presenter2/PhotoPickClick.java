/*
 * Throttled click on a certification photo. While the form is editable, it opens the camera
 * through the view's presenter. While it is locked, a visible image is shown in the certification
 * activity's viewer.
 */
package com.dalraro.pcsj.presenter2;

import android.app.Activity;
import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.CertificationActivity;

import java.io.File;

class PhotoPickClick extends ThrottledClickListener {
    PhotoPickClick(CertificationPresenter certificationPresenter) {
        this.presenter = certificationPresenter;
    }

    final CertificationPresenter presenter;

    @Override
    protected void onValidClick(View v) {
        // When editable, the click opens the camera. Otherwise a visible image opens a preview.
        if (presenter.editable) {
            presenter.getView().getPresenter().takePhoto();
        } else if (ViewUtils.isVisible(presenter.getView().getImage())) {
            Activity act = presenter.getActivity();
            // Outside a CertificationActivity, no preview is shown.
            if (act instanceof CertificationActivity) {
                CertificationActivity certAct = (CertificationActivity) act;
                // The frame image's tag holds the picture source: a File is shown as a local file,
                // and any other non-null tag is turned into a string and shown as a URL.
                Object image = presenter.getView().getFrameImage().getTag();
                if (image != null) {
                    if (image instanceof File) {
                        certAct.showImageFile((File) image);
                    } else {
                        certAct.showImageUrl(String.valueOf(image));
                    }
                }
            }
        }
    }
}
