/*
 * Certification form with three image views, two line views and a large preview image. Each step's
 * submitted fields are forwarded unchanged to InfoEditPresenter, and the current VehicleAuth data
 * is read back from it. The preview can show either a remote URL or a local file; each time it is
 * made visible, it gets a fresh click listener.
 */
package com.dalraro.pcsj.ui;

import android.view.View;
import android.widget.ImageView;

import com.dalraro.library.ImageLoader;
import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.VehicleAuth;
import com.dalraro.pcsj.presenter.InfoEditPresenter;

import java.io.File;

@LayoutBind("app/certification")
public class CertificationActivity extends BaseMvpActivity<InfoEditPresenter> {

    public ImageView getThirdImage(){
        return thirdImage;
    }

    public View getFirstLiner() {
        return firstLiner;
    }

    public View getSecondLiner() {
        return secondLiner;
    }

    private View firstLiner;
    private View secondLiner;
    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;

    /**
     * Package-private preview view, used by both show methods.
     */
    ImageView previewImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    /**
     * Every view field is null until these lookups run, so initViews must come before any getter
     * or show method is used.
     */
    @Override
    public void initViews() {
        this.firstImage = (ImageView) findViewById(R.id.iv1);
        this.firstLiner = findViewById(R.id.line1);
        this.secondImage = (ImageView) findViewById(R.id.iv2);
        this.secondLiner = findViewById(R.id.line2);
        this.thirdImage = (ImageView) findViewById(R.id.iv3);
        this.previewImage = (ImageView) findViewById(R.id.iv_show_image);
    }

    public VehicleAuth getCertificationData() {
        return getPresenter().getDriverInfo();
    }

    public ImageView getFirstImage() {
        return this.firstImage;
    }

    public ImageView getSecondImage() {
        return this.secondImage;
    }

    /**
     * The URL form and the file form differ only in the listener class they attach and the loader
     * call they make; visibility is set before loading in both.
     */
    public void showImageUrl(String uri) {
        ViewUtils.setVisible(this.previewImage, true);
        ViewUtils.setOnClick(this.previewImage, new CertificationHideListener(this));
        ImageLoader.getInstance().loadUrlImage(this.previewImage, uri);
    }

    public void showImageFile(File file) {
        ViewUtils.setVisible(this.previewImage, true);
        ViewUtils.setOnClick(this.previewImage, new CertificationHideTapListener(this));
        ImageLoader.getInstance().loadFileImage(this.previewImage, file);
    }

    /**
     * Each submit method only forwards its arguments to the presenter in the same order. Nothing
     * is checked here, so empty or null fields reach the presenter exactly as given.
     */
    public void submitFirstStep(String name, String idNumber) {
        getPresenter().saveDriverAccount(name, idNumber);
    }

    public void submitDetails(String name, String licenseNumber, String allowCarType, String firstIssueDate, String effectiveDateEnd, String driverLicensePhoto) {
        getPresenter().updateBasicInfo(name, licenseNumber, allowCarType, firstIssueDate, effectiveDateEnd, driverLicensePhoto);
    }

    public void submitAllDetails(String city, String addressCode, String vehicleNo, String brand, String color, String carOwner, String issueDate, String licenseDrivingPhoto) {
        getPresenter().updateVehicleInfo(city, addressCode, vehicleNo, brand, color, carOwner, issueDate, licenseDrivingPhoto);
    }
}
