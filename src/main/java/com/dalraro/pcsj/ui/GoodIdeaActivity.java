/*
 * Feedback screen bound to app/good_idea with a FeedbackPresenter. It finds the content input and
 * the submit button in initViews and exposes them through getters.
 */
package com.dalraro.pcsj.ui;

import android.widget.Button;
import android.widget.EditText;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.FeedbackPresenter;

@LayoutBind("app/good_idea")
public class GoodIdeaActivity extends BaseMvpActivity<FeedbackPresenter> {
    public Button getSubmitButton() {
        return this.submitButton;
    }

    private Button submitButton;

    public EditText getContentInput() {
        return this.contentInput;
    }

    private EditText contentInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_idea;
    }

    @Override
    public void initViews() {
        // Both getters return null until this lookup has run.
        this.contentInput = (EditText) findViewById(R.id.et_content);
        this.submitButton = (Button) findViewById(R.id.btn_submit);
    }
}
