/*
 * Result screen with a MessagePresenter. It binds an image view for a QR code and a save button
 * and exposes them, so the image and the save action are supplied from outside the activity.
 */
package com.dalraro.pcsj.ui;

import android.widget.Button;
import android.widget.ImageView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.MessagePresenter;

@LayoutBind("app/route_result")
public class RouteResultActivity extends BaseMvpActivity<MessagePresenter> {

    private ImageView qrCodeView;
    private Button saveButton;

    @Override
    public void initViews() {
        // Both fields stay null until this runs.
        qrCodeView=(ImageView)findViewById(R.id.iv_erweima);
        saveButton=(Button)findViewById(R.id.btn_save);
    }

    public Button getSaveButton() {
        return saveButton;
    }

    public ImageView getQrCodeView() {
        return qrCodeView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_result;
    }
}
