/*
 * View holder for the vehicle certification page, typed with VehicleRegistrationPresenter.
 * initViews binds each view of fragment_cert3 once: the plate, brand, color and owner inputs, the
 * city and end-date labels, the add-photo label, an image inside a frame, the status and scan
 * images and the submit button. The getters hand these views out. The class itself attaches no
 * listeners and reads no input, and every getter returns null until initViews has run.
 */
package com.dalraro.pcsj.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.VehicleRegistrationPresenter;

public class CertThreeFragment extends BaseFragment<VehicleRegistrationPresenter> {

    private ImageView ivStatus;
    private ImageView ivScan;
    private EditText etCarNum;
    /**
     * The city and end date are plain TextViews, not inputs, so the user cannot type into them
     * directly.
     */
    private TextView tvCity;
    private EditText etBrand;
    private EditText etCarColor;
    private EditText etCarOwner;
    private TextView tvEndDate;
    private TextView tvAddPhoto;
    private ImageView ivImage;
    private Button btnSubmit;
    /**
     * The frame wraps ivImage. Both are exposed, so callers can act on the frame and the picture
     * separately.
     */
    private FrameLayout frameImage;

    @Override
    public void initViews() {

        ivStatus = findView(R.id.iv_status);
        ivScan = findView(R.id.iv_scan);
        etCarNum = findView(R.id.et_car_num);
        tvCity = findView(R.id.tv_city);
        // getBrandInput returns the view bound from the id et_logo.
        etBrand = findView(R.id.et_logo);
        etCarColor = findView(R.id.et_car_color);
        // getCarOwnerInput returns the view bound from the id et_car_all.
        etCarOwner = findView(R.id.et_car_all);

        tvEndDate = findView(R.id.tv_end_date);
        tvAddPhoto = findView(R.id.tv_add_photo);
        ivImage = findView(R.id.iv_image);
        btnSubmit = findView(R.id.btn_submit);
        frameImage = findView(R.id.frame_image);
    }

    public Button getSubmitButton(){
        return btnSubmit;
    }

    public EditText getCarOwnerInput()
    {
        return etCarOwner;
    }

    public EditText getCarColorInput()
    {
        return etCarColor;
    }

    public EditText getCarNumInput()
    {
        return etCarNum;
    }

    public EditText getBrandInput()
    {
        return etBrand;
    }

    public FrameLayout getFrameImage()
    {
        return frameImage;
    }


    public ImageView getImage()
    {
        return ivImage;
    }

    public ImageView getScanImage()
    {
        return ivScan;
    }

    public ImageView getStatusImage()
    {
        return ivStatus;
    }

    public TextView getAddPhotoText(){
        return tvAddPhoto;
    }

    public TextView getCityText(){
        return tvCity;
    }

    public TextView getEndDateText(){
        return tvEndDate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cert3;
    }
}
