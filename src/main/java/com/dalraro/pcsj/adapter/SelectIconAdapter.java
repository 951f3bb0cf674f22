/*
 * Fills the rows of avatar choices through BaseQuickAdapter. Each row's CircleImageView is loaded
 * from the item's avatarUrl, and a null item shows the bundled default avatar drawable instead.
 */
package com.dalraro.pcsj.adapter;

import android.support.annotation.Nullable;

import android.graphics.BitmapFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.library.ImageLoader;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.AvatarResponse.AvatarItem;
import com.dalraro.pcsj.widget.CircleImageView;

import java.util.List;

public class SelectIconAdapter extends BaseQuickAdapter<AvatarItem, BaseViewHolder> {
    public SelectIconAdapter(int layoutResId, @Nullable List<AvatarItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvatarItem item) {
        CircleImageView icon = (CircleImageView) helper.getView(R.id.circle_icon);
        if (item != null) {
            ImageLoader.getInstance().loadUrlImage(icon, item.avatarUrl);
        } else {
            // The drawable is decoded into a new Bitmap each time a null item is bound.
            ViewUtils.setImageBitmap(icon, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_mine_default_man));
        }
    }
}
