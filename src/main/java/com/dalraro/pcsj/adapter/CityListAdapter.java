/*
 * Shows CityDetail entries as single-text rows through ViewHolderBaseAdapter. The base adapter
 * inflates item_city for each new row and calls initViews on it, then calls bind with each
 * non-null entry, which writes its city field into the row's text view.
 */
package com.dalraro.pcsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.CityDetail;

import java.util.List;

public class CityListAdapter extends ViewHolderBaseAdapter<CityDetail, CityListAdapter.CityViewHolder> {

    public CityListAdapter(Context context, List<CityDetail> data) {
        super(context, data);
    }

    @Override
    protected CityViewHolder createViewHolder() {
        return new CityViewHolder();
    }

    class CityViewHolder implements ItemHolder<CityDetail> {

        TextView cityView;

        @Override
        public void initViews(View view) {
            cityView = (TextView) view.findViewById(R.id.tv_city);

        }

        @Override
        public void bind(int position, CityDetail item) {
           ViewUtils.setText(cityView, item.city);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }
    }

}
