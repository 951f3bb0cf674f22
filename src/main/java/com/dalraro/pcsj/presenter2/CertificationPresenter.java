/*
 * Fills the driver-licence certification form from two sources and wires its clicks. onInit first
 * sets the submit button and status icon from the account's UserInfo. bindCertificationState then
 * lets the host activity's VehicleAuth override them, lock the inputs and fill the licence fields.
 * Tagged views carry the raw values that the submit listener reads instead of the displayed text:
 * the number input holds the unmasked number, and the frame image holds either a photo URL or a
 * picked File.
 */
package com.dalraro.pcsj.presenter2;

import android.app.Activity;
import android.text.TextUtils;

import com.dalraro.library.ImageLoader;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.UserInfo;
import com.dalraro.pcsj.bean.VehicleAuth;
import com.dalraro.pcsj.fragment.CertTwoFragment;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.CertificationActivity;

import java.io.File;

public class CertificationPresenter extends BasePresenter<CertTwoFragment> {
    /**
     * True only when the VehicleAuth status is 0 or 3; stays false when no VehicleAuth is
     * available.
     */
    boolean editable;

    protected CertificationPresenter(CertTwoFragment fragment) {
        super(fragment);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Without stored UserInfo this block sets nothing, and only bindCertificationState can
        // change the views.
        UserInfo info = SettingStore.getInstance().getUserInfo();
        if (info != null) {
            if (info.driverAuth == 1) {
                ViewUtils.setVisible(getView().getSubmitButton(), false);
                ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_3);
            } else {
                ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_0);
                ViewUtils.setVisible(getView().getSubmitButton(), true);
            }

            if (info.realNameAuth == 1) {
                ViewUtils.setText(getView().getNameInput(), info.name);
                ViewUtils.setText(getView().getDriverNumInput(), info.idsn);
                // The tag is what submission sends, so the plain idsn is stored there as well as
                // in the text.
                ViewUtils.setTag(getView().getDriverNumInput(), info.idsn);
            }
        }

        bindCertificationState();
    }

    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getCarTypeText(), new RouteSelectClick(this));
        ViewUtils.setOnClick(getView().getStartDateText(), new RouteClearClick(this));
        ViewUtils.setOnClick(getView().getEndDateText(), new RouteRemoveClick(this));
        ViewUtils.setOnClick(getView().getFrameImage(), new PhotoPickClick(this));
        ViewUtils.setOnClick(getView().getBlankView(), new BlankClickListener(this));
        ViewUtils.setOnClick(getView().getSubmitButton(), new CertifySubmitListener(this));
    }

    private void lockInputs() {
        ViewUtils.setEditTextEnabled(getView().getNameInput(), false);
        ViewUtils.setEditTextEnabled(getView().getDriverNumInput(), false);
    }

    private void bindCertificationState() {
        Activity host = getActivity();
        VehicleAuth auth = null;
        // Under any other host auth stays null and the whole binding below is skipped.
        if (host instanceof CertificationActivity) {
            auth = ((CertificationActivity) host).getCertificationData();
        }

        if (auth != null) {
            editable = auth.authenStatus == 0 || auth.authenStatus == 3;
            // Inputs are locked only for statuses 1 and 2. Any other value leaves the button and
            // icon as onInit set them.
            switch (auth.authenStatus) {
                case 0:
                    ViewUtils.setVisible(getView().getSubmitButton(), true);
                    ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_0);
                    break;
                case 1:
                    lockInputs();
                    ViewUtils.setVisible(getView().getSubmitButton(), false);
                    ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_3);
                    break;
                case 2:
                    lockInputs();
                    ViewUtils.setVisible(getView().getSubmitButton(), false);
                    ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_1);
                    break;
                case 3:
                    ViewUtils.setVisible(getView().getSubmitButton(), true);
                    ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_2);
                    break;
            }

            if (!TextUtils.isEmpty(auth.name)) {
                ViewUtils.setText(getView().getNameInput(), auth.name);
            }

            if (!TextUtils.isEmpty(auth.licenseNumber)) {
                String certNum = auth.licenseNumber;
                // Keeps the first 3 and last 4 characters around 11 asterisks, so the string needs
                // at least 4 characters. An 18-character number masks to 3 + 11 + 4 = 18
                // characters, and a 10-character one grows to 18.
                certNum = certNum.substring(0, 3) + "***********" + certNum.substring(certNum.length() - 4);
                ViewUtils.setText(getView().getDriverNumInput(), certNum);
                // The full number goes into the tag, so the submit listener sends it rather than
                // the masked text.
                ViewUtils.setTag(getView().getDriverNumInput(), auth.licenseNumber);
            }

            // These three are written without an emptiness check, so they replace any text set
            // earlier.
            ViewUtils.setText(getView().getCarTypeText(), auth.allowCarType);
            ViewUtils.setText(getView().getStartDateText(), auth.firstIssueDate);
            ViewUtils.setText(getView().getEndDateText(), auth.effectiveDateEnd);
            // Only a value starting with http is treated as a remote photo; it is tagged on the
            // frame image for submission and loaded into the image view.
            if (!TextUtils.isEmpty(auth.driverLicensePhoto) && auth.driverLicensePhoto.startsWith("http")) {
                ViewUtils.setVisible(getView().getImage(), true);
                ViewUtils.setTag(getView().getFrameImage(), auth.driverLicensePhoto);
                ImageLoader.getInstance().loadUrlImage(getView().getImage(), auth.driverLicensePhoto);
                ViewUtils.setVisible(getView().getAddPhotoText(), false);
            }
        }

    }

    /***********************************************************************************************
     * show image
     **********************************************************************************************/

    public void showCertificationImage(File file) {
        // Replaces the frame image's tag with the File, so a picked photo supersedes any URL bound
        // from VehicleAuth when the form is submitted.
        ViewUtils.setVisible(getView().getAddPhotoText(), false);
        ViewUtils.setVisible(getView().getImage(), true);
        ViewUtils.setTag(getView().getFrameImage(), file);
        ImageLoader.getInstance().loadFileImage(getView().getImage(), file);
    }
}
