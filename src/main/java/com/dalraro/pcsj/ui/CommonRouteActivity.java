/*
 * Route entry screen that only finds its views in initViews and exposes them through getters, so
 * presenter-side code reads and changes the form through this class. It holds no state of its own
 * apart from the view references.
 */
package com.dalraro.pcsj.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.RoutePresenter;

@LayoutBind("app/common_route")
public class CommonRouteActivity extends BaseMvpActivity<RoutePresenter> {

    private ImageView qrImage;
    private Button submitButton;
    private EditText priceInput;
    private TextView numText;

    public ImageView getSwitchIcon() {
        return this.switchIcon;
    }

    private ImageView switchIcon;
    private TextView endText;

    public TextView getEndText() {
        return this.endText;
    }
    public TextView getNumText() {
        return numText;
    }

    public TextView getStartText() {
        return startText;
    }

    private TextView startText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_route;
    }

    @Override
    public void initViews() {
        // Every getter returns null until initViews has run.
        this.startText = (TextView) findViewById(R.id.tv_start);
        this.endText = (TextView) findViewById(R.id.tv_end);
        this.switchIcon = (ImageView) findViewById(R.id.iv_switch);
        this.numText = (TextView) findViewById(R.id.tv_num);
        // The price comes in as free text from an EditText; this class does no parsing or range
        // checking, so callers must handle empty or malformed input.
        this.priceInput = (EditText) findViewById(R.id.et_price);
        this.submitButton = (Button) findViewById(R.id.btn_submit);
        this.qrImage = (ImageView) findViewById(R.id.iv_erweima);
    }

    public Button getSubmitButton() {
        return this.submitButton;
    }

    public EditText getPriceInput() {
        return this.priceInput;
    }

    public ImageView getQrImage() {
        return this.qrImage;
    }
}
