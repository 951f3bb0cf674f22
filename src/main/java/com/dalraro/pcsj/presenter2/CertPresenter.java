/*
 * Drives the vehicle-certification step. It decides whether the form can be edited, shows the
 * matching submit button and status image, fills the fields from the host activity's VehicleAuth
 * data, and binds the city, date, photo, scan and submit listeners. onInit first sets defaults
 * from the user's driverAuth, and showCertificationState then overrides them when data is present.
 * The editable flag, the city text's tag (the area code) and the photo frame's tag (a File or a
 * URL) are shared state that the click listeners read later.
 */
package com.dalraro.pcsj.presenter2;

import android.app.Activity;
import android.text.TextUtils;

import com.dalraro.library.ImageLoader;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.VehicleAuth;
import com.dalraro.pcsj.fragment.CertThreeFragment;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.CertificationActivity;

import java.io.File;

public class CertPresenter extends BasePresenter<CertThreeFragment> {

    /**
     * Set true for authenStatus 0 or 3, or, without certification data, when the submit button
     * shows. The date, photo and submit listeners all check it.
     */
    boolean editable;

    protected CertPresenter(CertThreeFragment view) {
        super(view);
    }

    /**
     * Used for statuses 1 and 2. It disables the four text inputs, while the date and photo
     * listeners stay bound but check editable themselves.
     */
    private void lockInfoFields() {
        ViewUtils.setEditTextEnabled(getView().getCarOwnerInput(), false);
        ViewUtils.setEditTextEnabled(getView().getCarColorInput(), false);
        ViewUtils.setEditTextEnabled(getView().getCarNumInput(), false);
        ViewUtils.setEditTextEnabled(getView().getBrandInput(), false);
    }

    /**
     * Only a CertificationActivity host can supply data; under any other activity this method
     * leaves everything unchanged.
     */
    private void showCertificationState() {
        Activity activity = getActivity();
        VehicleAuth data = null;
        if (activity instanceof CertificationActivity) {
            data = ((CertificationActivity) activity).getCertificationData();
        }
        // Without data, the onInit button, image and editable flag remain.
        if (data != null) {
            /**初始化权限功能*/
            editable = data.authenStatus == 0 || data.authenStatus == 3;
            // editable is set from the status before this switch, so a status outside 0–3 makes
            // the form read-only while keeping the button and image that onInit chose.
            switch (data.authenStatus) {
                case 0:
                    ViewUtils.setVisible(getView().getSubmitButton(), true);
                    ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_0);
                    break;
                case 1:
                    // Statuses 1 and 2 differ only in their status image; both lock the inputs and
                    // hide the submit button.
                    lockInfoFields();
                    ViewUtils.setVisible(getView().getSubmitButton(), false);
                    ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_3);
                    break;
                case 2:
                    lockInfoFields();
                    ViewUtils.setVisible(getView().getSubmitButton(), false);
                    ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_1);
                    break;
                case 3:
                    /**审核未通过显示几个状态图*/
                    ViewUtils.setVisible(getView().getSubmitButton(), true);
                    ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_2);
                    break;
            }
            String city = data.cityName;
            String code = data.adCode;
            // Both the name and the code are required, because submit reads the code back from the
            // city text's tag.
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(code)) {
                showAddress(city, code);
            }
            ViewUtils.setText(getView().getCarNumInput(), data.carLicenseNumber);
            ViewUtils.setText(getView().getBrandInput(), data.carType);
            ViewUtils.setText(getView().getCarColorInput(), data.carColor);
            ViewUtils.setText(getView().getCarOwnerInput(), data.vehicleOwnerName);
            ViewUtils.setText(getView().getEndDateText(), data.registrationDate);
            // Only addresses starting with http are loaded. The URL also becomes the frame tag, so
            // a later tap can preview it and submit sends it as it is.
            if(!TextUtils.isEmpty(data.travelLicensePhoto) && data.travelLicensePhoto.startsWith("http")){
                ViewUtils.setVisible(getView().getImage(),true);
                ViewUtils.setTag(getView().getFrameImage(),data.travelLicensePhoto);
                ImageLoader.getInstance().loadUrlImage(getView().getImage(), data.travelLicensePhoto);
                ViewUtils.setVisible(getView().getAddPhotoText(),false);
            }
        }
    }

    /**
     * The code is not displayed; it is kept as the city text's tag, and CertSubmitClickListener
     * reads it back with String.valueOf.
     */
    public void showAddress(String cityName, String code) {
        ViewUtils.setText(getView().getCityText(), cityName);
        ViewUtils.setTag(getView().getCityText(), code);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // A driverAuth of 1 hides submit and leaves editable false. Any other value makes the form
        // editable, unless showCertificationState later overrides both.
        if (SettingStore.getInstance().getUserInfo().driverAuth == 1) {
            /**已认证成功则隐藏提交按钮  并修改状态图*/
            ViewUtils.setVisible(getView().getSubmitButton(), false);
            ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_3);
        } else {
            /**没有认证成功则显示提交按钮   并修改状态图*/
            editable = true;
            ViewUtils.setVisible(getView().getSubmitButton(), true);
            ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_0);
        }
        if (getView().getCarNumInput() != null) {
            // A transformation method changes only how the plate number is drawn; getText still
            // returns the typed text that submit sends.
            getView().getCarNumInput().setTransformationMethod(new MaskTransformation(this));
        }
        // This runs last so that certification data, when present, overrides the driverAuth
        // defaults set above.
        showCertificationState();
    }


    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getCityText(), new ConfirmClickListener(this));
        ViewUtils.setOnClick(getView().getEndDateText(), new CertSaveClickListener(this));

        ViewUtils.setOnClick(getView().getFrameImage(), new CertPhotoClickListener(this));
        // The scan image gets a listener whose accepted clicks do nothing.
        ViewUtils.setOnClick(getView().getScanImage(), new EmptyClickListener2(this));
        ViewUtils.setOnClick(getView().getSubmitButton(), new CertSubmitClickListener(this));
    }

    /**
     * Stores the File as the frame tag, which both the preview listener and submit read, replacing
     * any URL tag from loaded data.
     */
    public void showPhoto(File file) {
        ViewUtils.setVisible(getView().getAddPhotoText(), false);
        ViewUtils.setVisible(getView().getImage(), true);
        ViewUtils.setTag(getView().getFrameImage(), file);
        ImageLoader.getInstance().loadFileImage(getView().getImage(), file);
    }

}
