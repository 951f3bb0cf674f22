/*
 * Settings screen with a SettingsPresenter. It binds five views (four text entries and an exit
 * button) in initViews and hands them out through getters, so code outside the activity can fill
 * them and attach click handling. Each getter returns null until initViews has run.
 */
package com.dalraro.pcsj.ui;

import android.widget.Button;
import android.widget.TextView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.SettingsPresenter;

@LayoutBind("app/setting")
public class MySettingActivity extends BaseMvpActivity<SettingsPresenter> {

    private TextView faceView;
    private TextView helpView;
    private TextView goodIdeaView;
    private TextView aboutView;
    private Button exitButton;

    public TextView getGoodIdeaView() {
        return goodIdeaView;
    }

    public TextView getHelpView() {
        return helpView;
    }

    @Override
    public void initViews() {
        // The casts must match the widget types declared in activity_my_setting; a mismatch fails
        // with ClassCastException here.
        faceView=(TextView)findViewById(R.id.tv_face);
        helpView=(TextView)findViewById(R.id.tv_help);
        goodIdeaView=(TextView)findViewById(R.id.tv_good_idea);
        aboutView=(TextView)findViewById(R.id.tv_about);
        exitButton=(Button)findViewById(R.id.btn_exit);
    }

    public Button getExitButton() {
        return exitButton;
    }

    public TextView getAboutView() {
        return aboutView;
    }

    public TextView getFaceView() {
        return faceView;
    }

    /**
     * This layout must contain every id looked up in initViews, or findViewById returns null for
     * the missing ones.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_setting;
    }
}
