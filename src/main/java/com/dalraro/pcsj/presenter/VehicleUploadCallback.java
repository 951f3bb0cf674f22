/*
 * Completes a vehicle registration after its photo upload. It keeps the form values from the
 * moment of submit and, once a URL comes back, passes them with that URL to
 * CertificationActivity.submitAllDetails.
 */
package com.dalraro.pcsj.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.pcsj.bean.UrlInfo;
import com.dalraro.pcsj.ui.CertificationActivity;

class VehicleUploadCallback extends ApiCallback<UrlInfo> {
    final VehicleRegistrationPresenter presenter;
    /**
     * agentName and agentCode carry the presenter's name and code arguments; only agentName was
     * checked as non-empty before the upload.
     */
    final String agentName;
    final String agentCode;
    final String plateNumber;
    final String brandModel;
    final String color;
    final String owner;
    final String registerDate;

    VehicleUploadCallback(VehicleRegistrationPresenter presenter, String agentName, String agentCode, String plateNumber, String brandModel, String color, String owner, String registerDate) {
        this.presenter = presenter;
        this.agentName = agentName;
        this.agentCode = agentCode;
        this.plateNumber = plateNumber;
        this.brandModel = brandModel;
        this.color = color;
        this.owner = owner;
        this.registerDate = registerDate;
    }

    @Override
    public void onSuccess(UrlInfo urlInfo) {
        presenter.getView().dismissDialog();

        // A missing body or an empty URL shows an error toast and submits nothing; the loading
        // dialog is already dismissed in either case.
        if(urlInfo==null||TextUtils.isEmpty(urlInfo.url)){
            ToastUtils.showError("上传图片失败");
        }else{
            Activity act = presenter.getActivity();
            if(act instanceof CertificationActivity)
            {
                ((CertificationActivity)act).submitAllDetails(agentName, agentCode, plateNumber,brandModel,color,owner,registerDate,urlInfo.url);
            }
        }
    }
}
