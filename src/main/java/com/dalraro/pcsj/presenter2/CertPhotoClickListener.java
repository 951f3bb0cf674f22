/*
 * Handles taps on the certificate photo frame. In edit mode it asks the view's presenter to take a
 * photo. Otherwise it previews the frame's tag, which CertPresenter sets to a File after a capture
 * or to a URL string when loading saved data.
 */
package com.dalraro.pcsj.presenter2;

import android.app.Activity;
import android.view.View;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.ui.CertificationActivity;

import java.io.File;

class CertPhotoClickListener extends ThrottledClickListener {

    CertPhotoClickListener(CertPresenter presenter) {
        this.presenter = presenter;
    }

    final CertPresenter presenter;

    @Override
    protected void onValidClick(View view) {
        // When editable, tapping the photo opens the camera. Otherwise a preview opens only if
        // the photo view is visible.
        if(presenter.editable){
            presenter.getView().getPresenter().takePhoto();
        } else {
            if (ViewUtils.isVisible(presenter.getView().getImage())) {
                Activity activity = presenter.getActivity();
                // The preview needs CertificationActivity's image viewers, so under any other host
                // activity a tap does nothing.
                if (activity instanceof CertificationActivity) {
                    CertificationActivity host = (CertificationActivity) activity;
                    Object tag = presenter.getView().getFrameImage().getTag();
                    // A null tag means no photo was captured or loaded, so there is nothing to
                    // preview.
                    if (tag == null) {
                        return;
                    }
                    // A File tag comes from showPhoto; any other tag is treated as a URL, as set
                    // for an http travel-license photo.
                    if (tag instanceof File) {
                        host.showImageFile((File) tag);
                    } else {
                        host.showImageUrl(String.valueOf(tag));
                    }
                }
            }
        }
    }
}
