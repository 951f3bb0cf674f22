/*
 * View holder for the first certification page, typed with CertificationPresenter. initViews binds
 * the status and scan images, the name and card-number inputs and the submit button from
 * fragment_cert1. The getters hand these views out. The class has no listeners or logic of its
 * own, and each getter returns null until initViews has run.
 */
package com.dalraro.pcsj.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.CertificationPresenter;

public class CertOneFragment extends BaseFragment<CertificationPresenter> {

    private ImageView ivStatus;
    private ImageView ivScan;
    private EditText etName;
    private EditText etCardNum;
    private Button btnSubmit;


    @Override
    public void initViews() {

        ivStatus = findView(R.id.iv_status);
        ivScan = findView(R.id.iv_scan);
        // The name and card inputs are looked up by the ids tv_name and tv_card and are held as
        // EditText.
        etName = findView(R.id.tv_name);
        etCardNum = findView(R.id.tv_card);
        btnSubmit = findView(R.id.btn_submit);


    }

    public Button getSubmitButton(){
        return btnSubmit;
    }

    public ImageView getScanImage()
    {
        return ivScan;
    }

    public ImageView getStatusImage()
    {
        return ivStatus;
    }

    public EditText getCardNumInput()
    {
        return etCardNum;
    }

    public EditText getNameInput()
    {
        return etName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cert1;
    }
}
