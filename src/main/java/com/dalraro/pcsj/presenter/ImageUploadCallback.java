/*
 * Finishes a license submission after its photo upload. It holds the form values captured when the
 * upload began and, on success, passes them with the returned URL to
 * CertificationActivity.submitDetails.
 */
package com.dalraro.pcsj.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.pcsj.bean.UrlInfo;
import com.dalraro.pcsj.ui.CertificationActivity;

class ImageUploadCallback extends ApiCallback<UrlInfo> {
    final CertificationPresenter2 presenter;
    final String name;
    final String licenseNo;
    final String vehicleType;
    final String issueDate;
    final String validDate;

    ImageUploadCallback(CertificationPresenter2 presenter, String name, String licenseNo, String vehicleType, String issueDate, String validDate) {
        this.presenter = presenter;
        this.name = name;
        this.licenseNo = licenseNo;
        this.vehicleType = vehicleType;
        this.issueDate = issueDate;
        this.validDate = validDate;
    }

    @Override
    public void onSuccess(UrlInfo urlInfo) {
        presenter.getView().dismissDialog();

        // A missing body or an empty URL counts as failed: an error toast is shown and the form is
        // not submitted.
        if (urlInfo == null || TextUtils.isEmpty(urlInfo.url)) {
            ToastUtils.showError("上传图片失败");
        } else {
            Activity act = presenter.getActivity();
            // Nothing is submitted if the presenter's activity is not a CertificationActivity.
            if (act instanceof CertificationActivity) {
                ((CertificationActivity) act).submitDetails(name, licenseNo, vehicleType,
                        issueDate, validDate, urlInfo.url);
            }
        }
    }
}
