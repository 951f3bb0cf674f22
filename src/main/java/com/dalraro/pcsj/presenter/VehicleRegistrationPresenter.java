/*
 * Runs the vehicle-registration form: camera capture for the license photo, agent selection
 * through another screen, a date picker and the final submit. takePhoto sets photoFile and uses
 * request code 101, selectAgent uses 103, and onActivityResult routes each result back to the view
 * by those codes. A File photo is uploaded first, and VehicleUploadCallback calls
 * CertificationActivity.submitAllDetails once a URL returns; otherwise submitAllDetails is called
 * here directly.
 */
package com.dalraro.pcsj.presenter;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.AppContext;
import com.dalraro.pcsj.helper.DatePickerHelper;
import com.dalraro.pcsj.api2.CarPhotoApi;
import com.dalraro.pcsj.ui.CertificationActivity;
import com.dalraro.pcsj.presenter2.CertPresenter;

import java.io.File;

public class VehicleRegistrationPresenter extends BasePresenter<CarPhotoApi, CertPresenter> {

    /**
     * Replaced by each takePhoto call; onActivityResult shows only the most recent file, and only
     * if it exists.
     */
    private File photoFile;

    public void takePhoto() {
        Intent it = new Intent();
        it.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in milliseconds, placed under the external cache
        // directory.
        photoFile = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".png");
        it.putExtra(MediaStore.EXTRA_OUTPUT, AppContext.getUriForFile(getActivity().getPackageName() + ".provider", photoFile));
        getActivity().startActivityForResult(it, 101);
    }

    public void selectAgent() {
        // onActivityResult accepts the reply to this request only with result code 102 and reads
        // its city and code extras.
        newRouteRequest("app/select_agents")
                .setRequestCode(103)
                .navigate();
    }

    public void showDatePicker(final TextView textView) {
        DatePickerHelper helper = new DatePickerHelper(getActivity());
        helper.buildPicker().show();
        helper.setListener(new TextViewSetter(this, textView));
    }

    /**
     * Checks run in form order and stop at the first empty field; code is passed on without a
     * check. A File carImg is uploaded first; any other object's string form is used as the
     * image URL.
     */
    public void submitVehicleRegistration(String name, String code, String plateNumber,
                                          String carBrand, String carColor, String carOwner,
                                          String certificateDate, Object carImg) {

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showInfo("请完善加盟代理商");
            return;
        }

        if (TextUtils.isEmpty(plateNumber)) {
            ToastUtils.showInfo("请完善车牌号");
            return;
        }

        if (TextUtils.isEmpty(carBrand)) {
            ToastUtils.showInfo("请完善品牌型号");
            return;
        }

        if (TextUtils.isEmpty(carColor)) {
            ToastUtils.showInfo("请完善车辆颜色");
            return;
        }

        if (TextUtils.isEmpty(carOwner)) {
            ToastUtils.showInfo("请完善车辆所有人");
            return;
        }

        if (TextUtils.isEmpty(certificateDate)) {
            ToastUtils.showInfo("请完善注册日期");
            return;
        }

        if (carImg == null) {
            ToastUtils.showInfo("请完善行驶证照片");
            return;
        }

        String imageUrl = String.valueOf(carImg);
        if (carImg instanceof File) {
            getView().showDialog();
            // name and code travel in the callback as the agent name and agent code, next to the
            // other form values.
            getModel().uploadPhoto((File) carImg, new VehicleUploadCallback(this, name, code, plateNumber, carBrand, carColor, carOwner, certificateDate));
        } else {
            Activity act = getActivity();
            // A host that is not a CertificationActivity receives nothing.
            if (act instanceof CertificationActivity) {
                ((CertificationActivity) act).submitAllDetails(name,code, plateNumber, carBrand, carColor, carOwner,certificateDate,imageUrl);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked for the camera; the photo is shown only when the file exists.
        if (requestCode == 101) {
            if ((photoFile != null) && photoFile.exists()) {
                getView().showPhoto(photoFile);
            }
        }else if(requestCode==103&&resultCode==102){
            // city and code go to the view as they arrive; either may be null if the extra is
            // absent.
            String city = data.getStringExtra("city");
            String code = data.getStringExtra("code");
            getView().showAddress(city,code);
        }
    }
}
