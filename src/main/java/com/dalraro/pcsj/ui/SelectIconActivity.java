/*
 * Avatar selection screen with an AvatarPresenter. It binds a RecyclerView of icons and a save
 * text view and exposes both, so items and the save action are wired up from outside the activity.
 */
package com.dalraro.pcsj.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.AvatarPresenter;

/**
 * 个人中心图标选择
 */
@LayoutBind("api/selectAvatar")
public class SelectIconActivity extends BaseMvpActivity<AvatarPresenter> {


    private RecyclerView iconList;
    private TextView saveIconView;

    @Override
    protected void initViews() {
        // The RecyclerView gets no layout manager or adapter here, so it stays empty until one is
        // set from outside.
        iconList=(RecyclerView)findViewById(R.id.rc_icon_list);
        saveIconView=(TextView)findViewById(R.id.tv_save_icon);
    }

    public RecyclerView getIconList() {
        return iconList;
    }

    public TextView getSaveIconView() {
        return saveIconView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_icon;
    }
}
