/*
 * Shows PlaceInfo entries as rows with the place name and an address built from its province, city
 * and address fields, through the ViewHolderBaseAdapter holder pattern.
 */
package com.dalraro.pcsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.PlaceInfo;

import java.util.List;

public class PlaceListAdapter extends ViewHolderBaseAdapter<PlaceInfo, PlaceListAdapter.PlaceViewHolder> {

    public PlaceListAdapter(Context context, List<PlaceInfo> data) {
        super(context, data);
    }

    @Override
    protected PlaceViewHolder createViewHolder() {
        return new PlaceViewHolder();
    }

    class PlaceViewHolder implements ItemHolder<PlaceInfo> {

        TextView nameView, addressView;

        @Override
        public void initViews(View view) {
            nameView = (TextView) view.findViewById(R.id.tvPoiName);
            addressView = (TextView) view.findViewById(R.id.tvPoiAddress);

        }

        @Override
        public void bind(int position, PlaceInfo item) {
            ViewUtils.setText(nameView, item.name);
            // The three parts are joined with no separator, and a null part appears as the text
            // null.
            ViewUtils.setText(addressView, item.province+item.city+item.address);

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_place;
        }
    }

}
