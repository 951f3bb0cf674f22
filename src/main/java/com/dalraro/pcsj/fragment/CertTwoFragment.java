/*
 * View holder for the driver certification page, typed with CertificationPresenter2. initViews
 * binds fragment_cert2 once: the name and driver-number inputs, the car-type, start-date and
 * end-date labels, the add-photo label, an image inside a frame, the status and scan images and
 * the submit button. The getters hand these views out, and getBlankView exposes the fragment's
 * root view. The class has no listeners or logic of its own, and the field getters return null
 * until initViews has run.
 */
package com.dalraro.pcsj.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.CertificationPresenter2;

public class CertTwoFragment extends BaseFragment<CertificationPresenter2> {

    private ImageView ivStatus;
    private ImageView ivScan;
    private EditText etName;
    private EditText etDriverNum;
    /**
     * The car type and both dates are TextViews, not EditTexts, so they cannot be typed into
     * directly.
     */
    private TextView tvCarType;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvAddPhoto;
    private ImageView ivImage;
    private Button btnSubmit;
    private FrameLayout frameImage;

    @Override
    public void initViews() {


        ivStatus = findView(R.id.iv_status);
        ivScan = findView(R.id.iv_scan);
        etName = findView(R.id.et_name);
        etDriverNum = findView(R.id.et_driver_num);
        tvCarType = findView(R.id.tv_car_type);
        tvStartDate = findView(R.id.tv_start_date);
        tvEndDate = findView(R.id.tv_end_date);
        tvAddPhoto = findView(R.id.tv_add_photo);
        ivImage = findView(R.id.iv_image);
        btnSubmit = findView(R.id.btn_submit);
        frameImage = findView(R.id.frame_image);
    }

    /** The page behind the form, which takes the clicks that land on no field. */
    public View getBlankView() {
        // Fragment.getView is null before onCreateView and after onDestroyView, so this returns
        // null outside that window.
        return getView();
    }

    public Button getSubmitButton(){
        return btnSubmit;
    }

    public EditText getDriverNumInput()
    {
        return etDriverNum;
    }

    public EditText getNameInput()
    {
        return etName;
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

    public TextView getCarTypeText(){
        return tvCarType;
    }

    public TextView getEndDateText(){
        return tvEndDate;
    }

    public TextView getStartDateText(){
        return tvStartDate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cert2;
    }
}
