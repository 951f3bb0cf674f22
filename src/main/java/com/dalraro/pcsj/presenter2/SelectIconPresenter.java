/*
 * Presenter for the avatar picker: onInit sets a fixed title and builds a four-column grid whose
 * adapter shares the icons list, onReady wires the save view to SelectIconClick, and onIconsLoaded
 * appends loaded avatars into that shared list and refreshes the grid. Item clicks go to
 * IconItemClickListener.
 */
package com.dalraro.pcsj.presenter2;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.dalraro.library.util.ListUtils;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.adapter.SelectIconAdapter;
import com.dalraro.pcsj.bean.AvatarResponse;
import com.dalraro.pcsj.ui.SelectIconActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectIconPresenter extends BasePresenter<SelectIconActivity> {

    private SelectIconAdapter iconAdapter;
    int selectedAvatarId;
    String selectedIcon;
    /**
     * The same list instance the adapter renders, so it is changed in place and followed by a
     * notify call.
     */
    List<AvatarResponse.AvatarItem> icons;
    List<View> iconViews;

    protected SelectIconPresenter(SelectIconActivity activity) {
        super(activity);
    }


    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("选择头像");
        initIconGrid();
    }

    private void initIconGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        getView().getIconList().setLayoutManager(layoutManager);
        icons = new ArrayList<>();
        iconAdapter = new SelectIconAdapter(R.layout.item_icon, icons);
        getView().getIconList().setAdapter(iconAdapter);
        iconViews = new ArrayList<>();
        iconAdapter.setOnItemClickListener(new IconItemClickListener(this));
    }


    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getSaveIconView(), new SelectIconClick(this));
    }

    public void onIconsLoaded(AvatarResponse response) {
        List<AvatarResponse.AvatarItem> items = response.avatarInfo;
        if (ListUtils.isNotEmpty(items)) {
            // Items are appended, not replaced: loading the same response twice shows every avatar
            // twice, and a response with no items leaves the grid unchanged.
            icons.addAll(items);
            iconAdapter.notifyDataSetChanged();
        }
    }
}
